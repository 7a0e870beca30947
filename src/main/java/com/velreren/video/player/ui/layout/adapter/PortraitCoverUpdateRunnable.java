package com.velreren.video.player.ui.layout.adapter;

import android.graphics.Bitmap;

import com.velreren.video.player.ui.widget.GalleryPagerItemPort;

/**
 * Shows a loaded cover on its portrait item, then takes its step off the adapter's delay counter.
 */
class PortraitCoverUpdateRunnable implements Runnable {
	private final PortraitVideoAdapter mAdapter;
	private final GalleryPagerItemPort mView;
	private final Bitmap mBitmap;

	PortraitCoverUpdateRunnable(PortraitVideoAdapter adapter, GalleryPagerItemPort view, Bitmap bitmap) {
		mAdapter = adapter;
		mView = view;
		mBitmap = bitmap;
	}

	@Override
	public void run() {
		mView.setImageBitmap(mBitmap);
		mAdapter.postCounter.decrementAndGet();
	}
}
