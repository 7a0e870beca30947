package com.velreren.video.ui.myaccount;

import android.view.View;

/** Shows why the code was refused under the fields. */
class UiUpdateTask implements Runnable {
	private final ActivateActivity activity;
	private final String desc;

	UiUpdateTask(ActivateActivity activity, String desc) {
		this.activity = activity;
		this.desc = desc;
	}

	@Override
	public void run() {
		activity.messageView.setText(desc);
		activity.messageView.setVisibility(View.VISIBLE);
	}
}
