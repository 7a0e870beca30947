/*
 * Decodes the panel background drawable into the page's mQRBitmap through the page's context. With
 * no context, mQRBitmap is left as it was.
 */
package com.velreren.video.ui.myaccount.ui;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.velreren.video.R;

/** Decodes the phone-login panel's backdrop. */
class LoadQrBitmapRunnable implements Runnable {
	private final MyCenterFragment fragment;

	LoadQrBitmapRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		Context context = fragment.context;
		if (context != null) {
			fragment.mQRBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.acc_qr_panel_bg);
		}
	}
}
