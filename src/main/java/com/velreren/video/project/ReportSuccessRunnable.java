/*
 * When run, it records the report id on the listener, builds the success message from it and opens
 * a new GlobalQRFeedBackDialog with an OK button. It then asks for a QR code of the same message.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.widget.GlobalQRFeedBackDialog;

/**
 * @category 反馈上传成功: 显示反馈号与设备信息, 以及它们的二维码
 */
class ReportSuccessRunnable implements Runnable {
	final QFeedbackResultListener listener;
	final String reportId;

	ReportSuccessRunnable(QFeedbackResultListener listener, String reportId) {
		this.listener = listener;
		this.reportId = reportId;
	}

	@Override
	public void run() {
		// reportId is stored on the listener before the message is built, so other code reading
		// the listener sees the id of this report.
		listener.reportId = reportId;
		String message = listener.buildSuccessMessage(reportId);
		// The dialog is kept on the listener so FeedbackQRImageListener fills this one with the QR
		// image.
		listener.dialog = new GlobalQRFeedBackDialog(listener.context);
		listener.dialog.setParams(message, listener.context.getString(R.string.global_ok), listener.clickListener);
		listener.dialog.show();
		listener.showQRCode(message);
	}
}
