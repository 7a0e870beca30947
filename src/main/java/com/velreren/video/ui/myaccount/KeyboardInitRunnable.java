package com.velreren.video.ui.myaccount;

/** Puts the keyboard on the code field once the screen is laid out. */
class KeyboardInitRunnable implements Runnable {
	private final ActivateActivity activity;

	KeyboardInitRunnable(ActivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.codeInput.performClick();
	}
}
