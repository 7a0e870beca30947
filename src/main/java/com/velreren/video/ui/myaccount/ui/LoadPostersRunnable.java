package com.velreren.video.ui.myaccount.ui;

/** Scales and tilts the posters off the main thread. */
class LoadPostersRunnable implements Runnable {
	private final MyCenterFragment fragment;

	LoadPostersRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.context != null) {
			fragment.setupPosterBitmaps(fragment.bitmaps);
		}
	}
}
