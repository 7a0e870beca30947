package com.velreren.video.ui.myaccount.ui;

import android.view.View;

/** The phone has scanned: the code gives way to the loading text while the login is confirmed. */
class ScanConfirmedRunnable implements Runnable {
	private final MyCenterFragment fragment;

	ScanConfirmedRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mQRImage.removeCallbacks(fragment.requestQrImageCode);
		fragment.mQRImage.setVisibility(View.INVISIBLE);
		fragment.phoneLoadingText.setVisibility(View.VISIBLE);
		fragment.requestPhoneLoginConfirm();
	}
}
