package com.velreren.video.project.configs.tcl.tvplus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.request.QRecommendDataRequest;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.home.widget.extrude.QExtrudeView;
import com.velreren.video.utils.AlbumUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The recommend tab's large tile: it shows the albums of the first recommend line in turn, one
 * every few seconds while the timer runs; a click opens the album shown.
 */
public class QExtrudeViewForTclTvPlus extends QExtrudeView implements IImageCallback {
	private static final long SWITCH_INTERVAL = 5000;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private int mIndex = -1;
	private Album mShownAlbum;

	private final Runnable mSwitchTask = new Runnable() {
		@Override
		public void run() {
			switchImage();
			mHandler.postDelayed(this, SWITCH_INTERVAL);
		}
	};

	public QExtrudeViewForTclTvPlus(Context context) {
		super(context);
		setDimensions(getExtrudeViewBgHeight(context, 1),
				context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp));
	}

	/** The height of the tile's background for a tile as tall as childCount small tiles. */
	protected int getExtrudeViewBgHeight(Context context, int childCount) {
		return childCount * context.getResources().getDimensionPixelSize(R.dimen.dimen_187dp);
	}

	public void startTimer() {
		mHandler.removeCallbacks(mSwitchTask);
		mHandler.post(mSwitchTask);
	}

	public void stopSwitchImage() {
		mHandler.removeCallbacks(mSwitchTask);
	}

	private void switchImage() {
		List<?> albums = null;
		HashMap<String, List<?>> data = QRecommendDataRequest.getDataMap(false);
		if (data != null) {
			albums = data.get(TCLDeviceVersionConfig.getRECOMMEND_01_DATA_ID());
		}
		if (albums == null || albums.isEmpty()) {
			return;
		}
		mIndex = (mIndex + 1) % albums.size();
		Album album = (Album) albums.get(mIndex);
		ImageRequest request = new ImageRequest(AlbumUtils.getAlbumImageUrl(album, 2, true), album);
		ImageProviderApi.getImageProvider().loadImage(request, this);
	}

	@Override
	public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mShownAlbum = (Album) request.getCookie();
				setImageBitmap(bitmap);
			}
		});
	}

	@Override
	public void onFailure(final ImageRequest request, Exception e) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// The default art stays and names the line's first album, the first one requested.
				if (mShownAlbum == null) {
					mShownAlbum = (Album) request.getCookie();
				}
			}
		});
	}

	/** Opens the album shown; from names the tile for the statistics. */
	public void onClickAction(Context context, String from) {
		if (mShownAlbum != null) {
			ItemUtils.openDetailOrPlay(context, mShownAlbum, from, null);
		}
	}
}
