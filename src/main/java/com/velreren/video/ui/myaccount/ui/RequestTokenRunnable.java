package com.velreren.video.ui.myaccount.ui;

/** Asks for a phone-login token off the main thread. */
class RequestTokenRunnable implements Runnable {
	private final MyCenterFragment fragment;

	RequestTokenRunnable(MyCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.requestPhoneLoginToken();
	}
}
