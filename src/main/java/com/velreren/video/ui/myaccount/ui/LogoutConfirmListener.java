package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/** Logs the user out: the stored user is cleared and the login-or-register page shown. */
class LogoutConfirmListener implements View.OnClickListener {
	private final BaseLoginFragment fragment;
	private final GlobalDialog dialog;

	LogoutConfirmListener(BaseLoginFragment fragment, GlobalDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.clearAccount();
		fragment.forwardToHost(1, null);
	}
}
