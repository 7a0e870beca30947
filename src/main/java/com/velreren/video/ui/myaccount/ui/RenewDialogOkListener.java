package com.velreren.video.ui.myaccount.ui;

import android.view.View;

/** Fetches a new QR code when the old one has run out. */
class RenewDialogOkListener implements View.OnClickListener {
	private final LoginCompletedFragment fragment;

	RenewDialogOkListener(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
		fragment.showBigQr();
	}
}
