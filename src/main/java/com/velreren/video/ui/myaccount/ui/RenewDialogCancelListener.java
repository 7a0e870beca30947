package com.velreren.video.ui.myaccount.ui;

import android.view.View;

/** Closes the QR overlay when no new code is wanted. */
class RenewDialogCancelListener implements View.OnClickListener {
	private final LoginCompletedFragment fragment;

	RenewDialogCancelListener(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dialog.dismiss();
		fragment.hideQrOverlay();
	}
}
