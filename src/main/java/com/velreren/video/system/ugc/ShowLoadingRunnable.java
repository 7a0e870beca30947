/*
 * Shows the picture-loading text on the casting screen, either at once or after a delay.
 */
package com.velreren.video.system.ugc;

import android.view.View;

import com.velreren.video.R;

/** Shows the loading text, after delayed ms. */
class ShowLoadingRunnable implements Runnable {
	private final UgcScreenActivity activity;
	private final int delayed;

	ShowLoadingRunnable(UgcScreenActivity activity, int delayed) {
		this.activity = activity;
		this.delayed = delayed;
	}

	@Override
	public void run() {
		final Runnable show = new Runnable() {
			@Override
			public void run() {
				activity.progressBar.setText(activity.getString(R.string.multiscreen_ugc_loading_pic));
				activity.progressBar.setVisibility(View.VISIBLE);
			}
		};
		// A delayed show is kept in pendingLoading so the image callback and the error runnable
		// can cancel it with removeCallbacks, and a picture that arrives within the delay never
		// shows the text. With a delay of 0 or less the text shows at once on the calling thread,
		// and pendingLoading is left as it was.
		if (delayed > 0) {
			activity.pendingLoading = show;
			activity.progressBar.postDelayed(show, delayed);
		} else {
			show.run();
		}
	}
}
