/*
 * Handles a confirm click by closing the current dialog and, only when the sender type is
 * SendFeedback, resending the same feedback through LogRecord.
 */
package com.velreren.video.project;

import android.view.View;

import com.velreren.report.LogRecord;

class ConfirmClickListener implements View.OnClickListener
{
	final FeedbackResultListener listener;
	ConfirmClickListener(FeedbackResultListener listener) {
		this.listener = listener;
	}
	@Override
	public void onClick(View v) {
		listener.dismiss();
		// A fresh listener copies the old one's fields, so the resend gets its own dialog state;
		// it is built even when no send follows.
		FeedbackResultListener callback = new FeedbackResultListener(listener.activity,listener.contactInfo,listener.feedbackContent,listener.extra,listener.callback);
		if (listener.senderType == QLogRecordUtils.SenderType.SendFeedback)
			LogRecord.sendFeedback(listener.contactInfo,listener.feedbackContent,listener.extra,callback);
    }
}
