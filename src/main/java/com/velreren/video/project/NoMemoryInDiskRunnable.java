/*
 * Each run shows the logrecord_no_memory string as a hint toast, using the context of the
 * LogRecordCallback that owns it.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.ui.HintToast;

class NoMemoryInDiskRunnable implements Runnable {
	final LogRecordCallback owner;

	NoMemoryInDiskRunnable(LogRecordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HintToast.show(owner.context, owner.context.getString(R.string.logrecord_no_memory), 3000);
	}
}
