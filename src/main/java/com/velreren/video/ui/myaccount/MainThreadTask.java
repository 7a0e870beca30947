package com.velreren.video.ui.myaccount;

import android.widget.Toast;

import com.velreren.video.R;

/** The code was redeemed: says so and closes the screen. */
class MainThreadTask implements Runnable {
	private final ActivateActivity activity;

	MainThreadTask(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Toast.makeText(activity, R.string.login_msg_activate_success, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
