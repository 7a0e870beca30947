/*
 * Each run shows the logrecord_feedback_not_complete string as a hint toast, using the context of
 * the LogRecordCallback that owns it.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.ui.HintToast;

class FeedbackNotCompleteRunnable implements Runnable {
	final LogRecordCallback owner;

	FeedbackNotCompleteRunnable(LogRecordCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		HintToast.show(owner.context, owner.context.getString(R.string.logrecord_feedback_not_complete), 3000);
	}
}
