package com.velreren.video.ui.myaccount.ui;

/**
 * Asks whether a phone has confirmed the QR login. No phone confirms one with the passport here,
 * so the question is only allowed again on the next tick.
 */
class LoginStatusTask implements Runnable {
	private final LoginOrRegisterFragment fragment;

	LoginStatusTask(LoginOrRegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loginRequested = false;
	}
}
