package com.velreren.video.ui.myaccount;

import com.velreren.video.widget.KeyListener;

/** Keyboard of the activation password field; its commit key redeems the code. */
class PasswordKeyListener implements KeyListener {
	private final ActivateActivity activity;

	PasswordKeyListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChange(String text) {
		activity.passwordInput.setText(text);
	}

	@Override
	public void onCommit(String text) {
		activity.submitActivation();
	}
}
