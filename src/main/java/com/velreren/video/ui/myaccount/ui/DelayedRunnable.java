/*
 * Sets the password field to its own current text; LoginPasswordKeyListener schedules this one
 * second after the last key.
 */
package com.velreren.video.ui.myaccount.ui;

class DelayedRunnable implements Runnable {
	private final LoginFragment fragment;

	DelayedRunnable(LoginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.passwordInput.setText(fragment.passwordInput.getText());
	}
}
