package com.velreren.video.player.ui.layout.adapter;

import android.graphics.Bitmap;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;

/**
 * Shows a loaded cover on the item that asked for it, on the UI thread.
 */
class LandCoverUpdateRunnable implements Runnable {
	private final ImageRequest mRequest;
	private final Bitmap mBitmap;

	LandCoverUpdateRunnable(LandVideoAdapter adapter, ImageRequest request, Bitmap bitmap) {
		mRequest = request;
		mBitmap = bitmap;
	}

	@Override
	public void run() {
		((AbsGalleryPagerItem) mRequest.getCookie()).setImageBitmap(mBitmap);
	}
}
