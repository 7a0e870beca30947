/*
 * When run, it turns the failure code into a message and opens a new GlobalQRFeedBackDialog that
 * shows the message with an OK button. It then asks for a QR code of the same message.
 */
package com.velreren.video.project;

import com.velreren.video.R;
import com.velreren.video.widget.GlobalQRFeedBackDialog;

/**
 * @category 反馈上传失败: 显示错误与设备信息, 以及它们的二维码
 */
class ReportFailedRunnable implements Runnable {
	final QFeedbackResultListener listener;
	final String code;

	ReportFailedRunnable(QFeedbackResultListener listener, String code) {
		this.listener = listener;
		this.code = code;
	}

	@Override
	public void run() {
		String message = listener.buildErrorMessage(code);
		// The new dialog is stored on the listener, where FeedbackQRImageListener reads
		// listener.dialog, so the finished QR image lands in this dialog.
		listener.dialog = new GlobalQRFeedBackDialog(listener.context);
		listener.dialog.setParams(message, listener.context.getString(R.string.global_ok), listener.clickListener);
		listener.dialog.show();
		// The QR request comes after show(), because the image is only set into a dialog that is
		// showing.
		listener.showQRCode(message);
	}
}
