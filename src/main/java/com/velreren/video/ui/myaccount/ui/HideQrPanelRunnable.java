package com.velreren.video.ui.myaccount.ui;

import android.view.View;

/** Closes the phone-login panel and gives focus back to its tab. */
class HideQrPanelRunnable implements Runnable {
	private final MyCenterFragment fragment;

	HideQrPanelRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.mQRImage.removeCallbacks(fragment.requestQrImageCode);
		fragment.phoneLoginView.setVisibility(View.GONE);
		fragment.phoneLoginLayout.requestFocus();
	}
}
