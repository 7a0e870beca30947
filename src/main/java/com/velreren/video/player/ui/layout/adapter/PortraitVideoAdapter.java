/*
 * Binds portrait gallery rows. Each row shows the album name, a score for items of type 1, a
 * corner icon and a 260x360 cover that prefers the portrait picture. Each row starts from a shared
 * placeholder and queues a rounded-corner image request. On success, the update is posted through
 * a Handler with a delay that grows by 50 ms for each new result.
 */
package com.velreren.video.player.ui.layout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.UrlUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class PortraitVideoAdapter extends BaseVideoAdapter {
	private static int defaultCoverResId = -1;
	private static Bitmap defaultCover;
	/**
	 * Starts at 1 so the first posted cover waits 50 ms; getAndIncrement gives each later result a
	 * larger delay.
	 */
	AtomicInteger postCounter = new AtomicInteger(1);
	/**
	 * Created in the constructor, so posted updates run on the looper of the thread that built the
	 * adapter.
	 */
	private Handler handler;

	public PortraitVideoAdapter(Context context) {
		super(context);
		handler = new Handler();
		loadDefaultCover(context);
	}

	/**
	 * Static and synchronized so the shared placeholder is decoded at most once across instances;
	 * defaultCoverResId stays -1, so the id comes from the config.
	 */
	private static synchronized void loadDefaultCover(Context context) {
		int defaultCoverId = (defaultCoverResId == -1) ? ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort() : defaultCoverResId;
		if (defaultCover == null)
			defaultCover = BitmapFactory.decodeResource(context.getResources(), defaultCoverId);
	}

	@Override
	protected View createConvertView(int position, ViewGroup parent) {
		LogUtils.d("Player/Ui/PortraitVideoAdapter", "initConvertView: pos=" + position);
		ViewHolder vh = new ViewHolder(this);
		GalleryPagerItemPort pagerItemPort = ProjectManager.getInstance()
				.getConfig().getGalleryPagerItemPort();
		vh.itemView = pagerItemPort;
		vh.itemView.setId(position);
		pagerItemPort.setTag(vh);
		return pagerItemPort;
	}

	@Override
	protected void updateData(ViewHolder vh, int position) {
		VideoItem data = videoList.get(position);
		vh.itemView.setText(data.getAlbumName());
		
		// Only items whose type is 1 get a score set.
		if(data.getType() == 1)
			vh.itemView.setScore(data.getScore());
		
		LogUtils.d("Player/Ui/PortraitVideoAdapter", "updateData: albumName set to=" + data.getAlbumName());

		// Prefers the portrait picture and falls back to the album picture when the portrait
		// picture is null.
		String albumCoverPic = (data.getPortraitPic() != null) ? data.getPortraitPic() : data.getAlbumPic();

		UrlUtils.PhotoSize imageSize = UrlUtils.PhotoSize._260_360;

		String url = UrlUtils.getResizedUrl(imageSize, albumCoverPic);
		LogUtils.i("Player/Ui/PortraitVideoAdapter", "updateData: album cover url=" + url);

		vh.itemView.setImageBitmap(defaultCover);
		ImageRequest request = new ImageRequest(url, vh.itemView);
		// Passes true here, where the landscape adapters pass false for the same config call.
		ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), true);
		loadOrQueue(request, this);
		LogUtils.i("Player/Ui/PortraitVideoAdapter", "updateData: start load image, request={" + request + "}");
	}


	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		LogUtils.d("Player/Ui/PortraitVideoAdapter", "onSuccess: request={" + request + "}, bitmap="
				+ (bitmap != null ? "(" + bitmap.getWidth() + "/" + bitmap.getHeight() + ")" : "NULL"));
		super.onSuccess(request, bitmap);
		// Expects the cookie to be the item view given to the request. Delays run 50, 100, 150 ms
		// and so on while earlier covers still wait; each shown cover takes its step off again.
		GalleryPagerItemPort view = (GalleryPagerItemPort) request.getCookie();
		// each successive result is posted a little later than the previous one
		handler.postDelayed(new PortraitCoverUpdateRunnable(this, view, bitmap), postCounter.getAndIncrement() * 50);
	}

	@Override
	public void onFailure(ImageRequest request, Exception ex) {
		LogUtils.e("Player/Ui/PortraitVideoAdapter", "onFailure: request={" + request + "}, exception={" + ex + "}");
	}

	@Override
	public void setCornerFlag(ViewHolder vh, VideoItem data) {
		GalleryPagerItemPort view = (GalleryPagerItemPort) vh.itemView;
		// A corner id of 0 from getFlagId is passed on as is.
		if (data != null && view != null) {
			int cornerResId = getFlagId(data);
			view.setCornerIconResId(cornerResId);
		}
	}

}
