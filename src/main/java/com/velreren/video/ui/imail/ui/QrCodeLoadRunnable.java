/*
 * Encodes the device code as a square QR bitmap, sized by the imail_qr_size dimension, and then
 * posts it to the fragment's qrImage view.
 */
package com.velreren.video.ui.imail.ui;

import android.graphics.Bitmap;

import com.velreren.video.R;
import com.velreren.video.utils.QRUtils;

/** Makes the QR code of the device code off the UI thread and shows it. */
class QrCodeLoadRunnable implements Runnable {
	private final IMailListFragment fragment;
	private final String deviceCode;

	QrCodeLoadRunnable(IMailListFragment fragment, String deviceCode) {
		this.fragment = fragment;
		this.deviceCode = deviceCode;
	}

	@Override
	public void run() {
		int size = fragment.getDimensionPixel(R.dimen.imail_qr_size);
		final Bitmap qr = QRUtils.createQRImage(deviceCode, size, size);
		// A null bitmap from the encoder, or a fragment without an activity, leaves the image
		// unchanged.
		if (qr != null && fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					fragment.qrImage.setImageBitmap(qr);
				}
			});
		}
	}
}
