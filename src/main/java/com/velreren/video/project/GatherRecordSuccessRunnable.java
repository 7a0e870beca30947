/*
 * Each run shows the logrecord_gather_success string as a hint toast, using the context of the
 * LogRecordCallback that owns it.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.ui.HintToast;

class GatherRecordSuccessRunnable implements Runnable {
	final LogRecordCallback owner;

	GatherRecordSuccessRunnable(LogRecordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HintToast.show(owner.context, owner.context.getString(R.string.logrecord_gather_success), 3000);
	}
}
