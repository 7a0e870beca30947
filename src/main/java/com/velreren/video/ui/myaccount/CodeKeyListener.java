package com.velreren.video.ui.myaccount;

import com.velreren.video.widget.KeyListener;

/** Keyboard of the activation code field; its commit key moves to the password. */
class CodeKeyListener implements KeyListener {
	private final ActivateActivity activity;

	CodeKeyListener(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChange(String text) {
		activity.codeInput.setText(text);
	}

	@Override
	public void onCommit(String text) {
		activity.passwordInput.performClick();
	}
}
