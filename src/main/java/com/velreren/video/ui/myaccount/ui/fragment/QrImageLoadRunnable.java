/*
 * Applies a QR bitmap to the qrImage layout of the quick-login flow, and must run on the UI
 * thread. On success it shows the image with the refresh and hint panels, and it starts the
 * refresh loop by posting qrRefresher to the fragment's handler. On a null bitmap it falls back to
 * the phone-login panel.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.video.utils.LogUtils;

class QrImageLoadRunnable
		implements Runnable
{
	QrImageLoadRunnable(MyCenterFragment fragment, Bitmap bitmap)
	{
		this.fragment = fragment;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (bitmap != null) {
			LogUtils.e("EPG/login/MyCenterFragment",
					"Success --- QRImage Load");

			fragment.scanPanel.setClickable(false);
			fragment.phoneLoginPanel.setVisibility(View.INVISIBLE);
			fragment.tipPanel.setVisibility(View.INVISIBLE);
			fragment.doneView.setVisibility(View.INVISIBLE);
			fragment.qrImage.setVisibility(View.VISIBLE);
			fragment.refreshPanel.setVisibility(View.VISIBLE);
			fragment.qrHintPanel.setVisibility(View.VISIBLE);
			fragment.qrImage.setImageBitmap(bitmap);

			// The refresh loop starts only when the fragment has a handler, and firstResume is set
			// only in that case.
			if (fragment.handler != null) {
				fragment.firstResume = true;
				fragment.handler.post(fragment.qrRefresher);
			}
		} else {
			// On failure firstResume is always set. Views are hidden with GONE so they take no
			// space, unlike the INVISIBLE used in the success path.
			fragment.firstResume = true;

			LogUtils.e("EPG/login/MyCenterFragment",
					"Exception --- QRImage Load");
			fragment.qrImage.setVisibility(View.GONE);
			fragment.refreshPanel.setVisibility(View.GONE);
			fragment.tipPanel.setVisibility(View.GONE);
			fragment.phoneLoginPanel.setVisibility(View.VISIBLE);
			fragment.scanPanel.setClickable(true);
		}
	}

	final MyCenterFragment fragment;
	final Bitmap bitmap;
}
