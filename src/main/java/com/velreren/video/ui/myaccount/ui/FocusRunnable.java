/*
 * When run, focuses the register page's account field, passing false to focusInput.
 */
package com.velreren.video.ui.myaccount.ui;

class FocusRunnable implements Runnable {
	private final RegisterFragment fragment;

	FocusRunnable(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.focusInput(fragment.accountInput, false);
	}
}
