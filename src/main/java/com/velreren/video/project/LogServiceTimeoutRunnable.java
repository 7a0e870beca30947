/*
 * Each run shows the logrecord_service_timeout string as a hint toast, using the context of the
 * LogRecordCallback that owns it.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.ui.HintToast;

class LogServiceTimeoutRunnable implements Runnable {
	final LogRecordCallback owner;

	LogServiceTimeoutRunnable(LogRecordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HintToast.show(owner.context, owner.context.getString(R.string.logrecord_service_timeout), 3000);
	}
}
