/*
 * Closes the failure dialog held by the given runnable's listener, then cancels the pending report
 * send in LogRecord.
 */
package com.velreren.video.project;

import android.view.View;

import com.velreren.report.LogRecord;

class DialogCancelListener implements View.OnClickListener
{
	final FeedbackFailRunnable parentTask;
	DialogCancelListener(FeedbackFailRunnable parentTask) {
		this.parentTask = parentTask;
	}

	@Override
	public void onClick(View v) {
		parentTask.listener.dismiss();
		LogRecord.cancelSendReport();
	}
}
