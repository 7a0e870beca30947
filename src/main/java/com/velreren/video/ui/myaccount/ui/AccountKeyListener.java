package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.widget.InputKeyListener;

/** Keyboard of a field of the register page: keys fill the field, commit moves on or submits. */
class AccountKeyListener implements InputKeyListener {
	private final RegisterFragment fragment;

	AccountKeyListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChange(String text) {
		fragment.accountInput.setText(text);
	}

	@Override
	public void onCommit(String text) {
		fragment.focusAccount(true);
	}
}
