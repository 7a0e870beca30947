/*
 * Puts a finished QR bitmap into the feedback result dialog. The work is posted to the listener's
 * mainHandler, so the views are changed only on that handler's thread.
 */
package com.velreren.video.project;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.video.utils.QRUtils;
import com.velreren.video.widget.GlobalQRFeedBackDialog;

/**
 * @category 二维码生成后, 在主线程放进仍显示着的反馈结果对话框
 */
class FeedbackQRImageListener implements QRUtils.OnQRImageCompletedListener {
	final QFeedbackResultListener listener;

	FeedbackQRImageListener(QFeedbackResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onQRImageCompleted(final Bitmap bitmap) {
		listener.mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The dialog is checked when the posted task runs, not when the image completes.
				// The dialog may have been closed or replaced in between, and a dialog that is not
				// a showing GlobalQRFeedBackDialog is left alone.
				if (listener.dialog instanceof GlobalQRFeedBackDialog && listener.dialog.isShowing()) {
					GlobalQRFeedBackDialog dialog = (GlobalQRFeedBackDialog) listener.dialog;
					dialog.setLoadingVisibility(View.GONE);
					dialog.getQRImageView().setImageBitmap(bitmap);
				}
			}
		});
	}
}
