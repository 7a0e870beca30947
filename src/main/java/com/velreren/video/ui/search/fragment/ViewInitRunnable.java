/*
 * May run on any thread. It switches to the UI thread through the fragment's activity to call
 * setupViews. If the fragment has no activity, nothing happens.
 */
package com.velreren.video.ui.search.fragment;

import android.app.Activity;

/** Builds the full keyboard's grids on the UI thread. */
class ViewInitRunnable implements Runnable {
	private final SearchFullKeyboardFragment fragment;

	ViewInitRunnable(SearchFullKeyboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.setupViews();
				}
			});
		}
	}
}
