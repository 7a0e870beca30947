/*
 * Updates the phone-login panel from one QR bitmap: hides logTView, then either shows the code and
 * schedules polling, or shows the error views.
 */
package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;
import android.view.View;

/** Shows the phone-login QR code and starts polling for the scan; a null code shows the error. */
class ShowQrBitmapRunnable implements Runnable {
	private final MyCenterFragment fragment;
	private final Bitmap bitmap;

	ShowQrBitmapRunnable(MyCenterFragment fragment, Bitmap bitmap) {
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		fragment.logTView.setVisibility(View.INVISIBLE);
		if (bitmap != null) {
			fragment.mQRImage.setImageBitmap(bitmap);
			fragment.mQRImage.setVisibility(View.VISIBLE);
			// This flag is what QrScanPollRunnable checks before each poll.
			fragment.isShowingLogInQR = true;
			// requestQrImageCode first runs 2000 ms later, on the image view's queue.
			fragment.mQRImage.postDelayed(fragment.requestQrImageCode, 2000);
		} else {
			fragment.phoneLoginQRHint.setVisibility(View.INVISIBLE);
			fragment.logEView.setVisibility(View.VISIBLE);
			fragment.qrImageMask.setVisibility(View.VISIBLE);
			fragment.qrImage.setClickable(true);
		}
	}
}
