/*
 * Builds a seven-tile channel tab. Tiles 0 and 3 are extrude views sized from the widths of items
 * 1 and 2, and the rest are image tiles. Default drawables can fill every tile. getNewData fetches
 * the watch-point list from QChannelListDataRequest, and showImageByNewData loads each channel's
 * picture into the tile at the same index and stores the Channel as that tile's key_channel tag. A
 * click reads the tag to open the channel page, or asks HomeDataManager for a reload when the tag
 * is missing. Image callbacks are moved to the UI thread, and the memory hooks drop and reload the
 * pictures.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.common.image.ImageUrlUtils;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.home.widget.extrude.QExtrudeView;
import com.velreren.video.utils.ActivityLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;

public class QTabSubjectPage extends QTabPage implements IImageCallback {

	/**
	 * The fourth entry depends on isGitvUI, which is read once when the class is initialized.
	 */
	private static final int[] defaultImages = {R.drawable.share_bg_22, R.drawable.share_bg_23,
		R.drawable.share_bg_24, ProjectConfig.getInstance().getConfig().isGitvUI() ? R.drawable.share_bg_26_gitv : R.drawable.share_bg_26, R.drawable.share_bg_27,
		R.drawable.share_bg_28, R.drawable.share_bg_29 };
	public static final int LENGTH = defaultImages.length;

	private static final int[] extrudeIndices = { 0, 3 };
	/**
	 * Paired by position with extrudeIndices: tile 0 takes the width of item 1, and tile 3 takes
	 * the width of item 2.
	 */
	private static final int[] extrudeWidthIndices = { 1, 2 };

	private ArrayList<View> views = new ArrayList<View>();

	private IImageProvider imageProvider = ImageProviderApi.getImageProvider();

	private List<AppStoreItem> channels = null;
	private QChannelListDataRequest dataRequest = QChannelListDataRequest.getInstance();

	public QTabSubjectPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
	}

	@Override
	protected void generateChildViewForIndex() {
		for (int i = 0; i < LENGTH; i++) {
			View view;

			if (i == extrudeIndices[0]) {
				view = new QExtrudeView(mContext);
				((QExtrudeView)view).setDimensions(getItemWidth(extrudeWidthIndices[0]), sTileBorderPadding);
			} else if (i == extrudeIndices[1]) {
				view = new QExtrudeView(mContext);
				((QExtrudeView)view).setDimensions(getItemWidth(extrudeWidthIndices[1]), sTileBorderPadding);
			} else {
				view = generateImageView();
			}

			views.add(view);

			bindView(view, i);
		}

		// Pointing tile 5's up-focus at itself keeps the Up key on that tile instead of moving
		// focus elsewhere.
		views.get(5).setNextFocusUpId(views.get(5).getId());
	}

	@Override
	protected void showDefaultImage() {
		setDefaultImages();
	}

	@Override
	protected boolean getNewData() {
		channels = dataRequest.getWatchPointTabData();
		return !ListUtils.isEmpty(channels);
	}

	@Override
	protected void showImageByNewData() {
		if (!ListUtils.isEmpty(channels)) {
			int size = channels.size();
			// Caps the loop at the tile count. Ten channels fill tiles 0 to 6, while three
			// channels fill tiles 0 to 2 and leave the other tiles as they are.
			int min = (size > LENGTH ? LENGTH : size);
			for (int i = 0; i < min; i++) {
				View view = views.get(i);
				AppStoreItem channel = channels.get(i);

				Channel impData = (Channel)channel.getImpData();
				// A channel with no Channel data gets its tile's default drawable, and this pass
				// sets no key_channel tag on that tile.
				if (impData == null) {
					setDefaultImage(i, view);
				} else {
					loadChannelImage(view, impData, i);
				}
			}
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.d("QTabSubjectPage", "QTabSubjectPage---" + "showImageByNewData()---mChannels == null");
			}
		}
	}

	private void loadChannelImage(View view, Channel channel, int position) {
		View iView = views.get(position);

		String url = ImageUrlUtils.getImageUrl(channel.picUrl);
		ImageRequest request = new ImageRequest(url, iView);
		imageProvider.loadImage(request, this);

		// onClick reads this tag. It is set right after the request is queued, whatever the
		// outcome of the load.
		iView.setTag(R.id.key_channel, channel);
	}

	private void setDefaultImage(int index, View view) {
		if (view instanceof QExtrudeView) {
			setImageResourceAsync(((QExtrudeView)view).getContentImageView(), defaultImages[index]);
		} else {
			setImageResourceAsync((QAlphaImageView)view, defaultImages[index]);
		}
	}

	private void setDefaultImages() {
		for (int i = 0; i < LENGTH; i++) {
			setDefaultImage(i, views.get(i));
		}
	}

	@Override
	protected void onClick(View view, int position) {
		// Clicks are ignored when checkStateIllegal returns false.
		if (!HomeDataManager.getInstance().checkStateIllegal()) {
			if (LogUtils.mIsDebug) {
				LogUtils.d("QTabSubjectPage", "QTabSubjectPage---" + "onClick()---" + "checkStateIllegal=false");
			}
			return;
		}

		// A tile that was never given a channel tag triggers a data reload instead of navigation.
		if (view.getTag(R.id.key_channel) == null) {
			HomeDataManager.getInstance().requestReload();
			return;
		}

		Channel channel = (Channel) view.getTag(R.id.key_channel);
		// Position is zero-based, so the third tile (position 2) is reported as focus[3].
		String rseat = "focus[" + String.valueOf(position + 1) + "]";
		String id = channel.id;

		QiyiPingBack.get().setSeIdByStartEventId();
		QiyiPingBack.get().pageClick("", "special", "i", "focus[" + (position + 1) + "]", "special", "");

		ActivityLauncher.startChannelPage(getActivity(), id, channel.layout, channel.back, rseat);
	}

	@Override
	public int getIndexFromTabBarToUp() {
		return 4;
	}

	@Override
	public void onSuccess(ImageRequest request, final Bitmap bitmap) {
		// ImageSuccessTask is posted with runOnUiThread so the bitmap is applied on the UI thread.
		runOnUiThread(new ImageSuccessTask(this, request, bitmap));
	}

	@Override
	public void onFailure(ImageRequest request, Exception e) {
		if (LogUtils.mIsDebug) {
			LogUtils.e("QTabSubjectPage", "QTabSubjectPage---" + "onFailure()---e=" + e.getMessage());
		}
	}

	@Override
	public void onTrimMemory() {
		super.onTrimMemory();

		if (LogUtils.mIsDebug) {
			LogUtils.e("QTabSubjectPage", "QTabSubjectPage---" + "onTrimMemory()---");
		}

		if (ListUtils.isEmpty(views) || ListUtils.isEmpty(channels)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("QTabSubjectPage", "QTabSubjectPage---" + "onTrimMemory()---mViews or mChannels is null---");
			}
		} else {
			int viewsSize = views.size();
			int channelsSize = channels.size();
			// Only tiles with a matching channel are cleared. With 7 views and 4 channels, tiles 0
			// to 3 lose their bitmap and TAG_BITMAP, and tiles 4 to 6 keep theirs.
			for (int i = 0; i < viewsSize && i < channelsSize; i++) {
				View view = views.get(i);
				if (view instanceof QExtrudeView) {
					((QExtrudeView)view).getContentImageView().setImageBitmap(null);
					((QExtrudeView)view).getContentImageView().setTag(TAG_BITMAP, null);
				} else {
					((QAlphaImageView)view).setImageBitmap(null);
					((QAlphaImageView)view).setTag(TAG_BITMAP, null);
				}

				if (i < channelsSize) {
					AppStoreItem channel = channels.get(i);
					String url = ImageUrlUtils.getImageUrl(channel.getImageUrl());
					imageProvider.recycleBitmap(url); // 释放ImageProvider中的资源
				}
			}
		}
	}

	@Override
	public void onRestoreMemory() {
		// Reuses the channels held from the last getNewData without making a new request, so the
		// tiles reload from the same urls.
		showImageByNewData();
	}
}
