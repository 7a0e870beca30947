package com.velreren.video.project;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velreren.report.listener.IFeedbackResultListener;
import com.velreren.video.R;
import com.velreren.video.utils.QRUtils;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.QRDialog;

/**
 * Shows the result of a user feedback (contact, content, extra) in a QR dialog on the main looper:
 * the QR code carries the feedback, so that it can be sent again from a phone; a failure can be
 * retried from the dialog.
 */
public class FeedbackResultListener implements IFeedbackResultListener {
	final Context activity;
	final String contactInfo;
	final String feedbackContent;
	final String extra;
	final FeedbackCallback callback;
	final Handler handler = new Handler(Looper.getMainLooper());
	final String subHint;
	QLogRecordUtils.SenderType senderType = QLogRecordUtils.SenderType.SendFeedback;
	GlobalDialog dialog;
	String feedbackString;

	public FeedbackResultListener(Context activity, String contactInfo, String feedbackContent, String extra,
			FeedbackCallback callback) {
		this.activity = activity;
		this.contactInfo = contactInfo;
		this.feedbackContent = feedbackContent;
		this.extra = extra;
		this.callback = callback;
		this.subHint = activity.getString(R.string.feedback_qr_hint);
	}

	@Override
	public void sendReportSuccess(String feedbackId) {
		handler.post(new FeedbackSuccessRunnable(this, contactInfo, feedbackContent));
	}

	@Override
	public void sendReportFailed(String code) {
		handler.post(new FeedbackFailRunnable(this, code));
	}

	final String buildFeedbackString(String content, String userId, String contact) {
		return "content=" + content + ", contact=" + contact + ", user=" + userId + ", " + SysUtils.getSystemInfo();
	}

	final String buildFailString(String reason) {
		return buildFeedbackString(feedbackContent, "", contactInfo) + ", extra=" + extra + ", error=" + reason;
	}

	/** Makes the QR code of the result and puts it into the dialog when it is ready. */
	final void showResult(String result) {
		if (dialog instanceof QRDialog) {
			((QRDialog) dialog).setLoadingVisibility(View.VISIBLE);
			QRUtils.createQRImageAsync(result, new QrImageCallback(this));
		}
	}

	final void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
}
