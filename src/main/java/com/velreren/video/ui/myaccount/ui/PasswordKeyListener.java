package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.video.widget.InputKeyListener;

/** Keyboard of a field of the register page: keys fill the field, commit moves on or submits. */
class PasswordKeyListener implements InputKeyListener {
	private final RegisterFragment fragment;

	PasswordKeyListener(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChange(String text) {
		fragment.passwordInput.setText(text);
	}

	@Override
	public void onCommit(String text) {
		if (fragment.codeRow.getVisibility() == View.VISIBLE)
			fragment.focusCode(true);
		else
			fragment.onSubmit();
	}
}
