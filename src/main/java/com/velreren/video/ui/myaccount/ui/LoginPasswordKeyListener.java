package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.widget.InputKeyListener;

/** Keyboard of the login page's password field; its commit key logs in. */
class LoginPasswordKeyListener implements InputKeyListener {
	private final LoginFragment fragment;

	LoginPasswordKeyListener(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTextChange(String text) {
		fragment.passwordInput.setText(text);
		// Masks the whole field again a second after the last key.
		fragment.passwordInput.removeCallbacks(fragment.delayedRunnable);
		fragment.passwordInput.postDelayed(fragment.delayedRunnable, 1000);
	}

	@Override
	public void onCommit(String text) {
		fragment.attemptLogin();
	}
}
