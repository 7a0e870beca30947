package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.widget.InputKeyListener;

/** Keyboard of the login page's account field; its commit key moves to the password. */
class LoginAccountKeyListener implements InputKeyListener {
	private final LoginFragment fragment;

	LoginAccountKeyListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChange(String text) {
		fragment.accountInput.setText(text);
	}

	@Override
	public void onCommit(String text) {
		fragment.passwordInput.performClick();
	}
}
