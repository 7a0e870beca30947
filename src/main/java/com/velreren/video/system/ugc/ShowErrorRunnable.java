package com.velreren.video.system.ugc;

import android.view.View;

import com.velreren.video.R;

/** The picture cannot be shown: says so where the loading text was. */
class ShowErrorRunnable implements Runnable {
	private final UgcScreenActivity activity;

	ShowErrorRunnable(UgcScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.imageView.setImageBitmap(null);
		activity.progressBar.removeCallbacks(activity.pendingLoading);
		activity.progressBar.setText(activity.getString(R.string.multiscreen_ugc_load_failed));
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}
