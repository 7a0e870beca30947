/*
 * Forwards a completed QR bitmap to the listener's handler, which runs a QrImageShowTask to put it
 * into the dialog.
 */
package com.velreren.video.project;

import android.graphics.Bitmap;

import com.velreren.video.utils.QRUtils;

/**
 * @category 获取二维码的回调
 */
class QrImageCallback implements QRUtils.OnQRImageCompletedListener
{
	final FeedbackResultListener listener;
	QrImageCallback(FeedbackResultListener listener) {
		this.listener = listener;
	}
	@Override
	public void onQRImageCompleted(Bitmap bitmap) {
		
		listener.handler.post(new QrImageShowTask(this, bitmap));
	}
	
}
