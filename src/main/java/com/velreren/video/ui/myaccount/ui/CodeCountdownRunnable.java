package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.R;

/** Counts down, once a second on the code button, until a new verification code may be asked for. */
class CodeCountdownRunnable implements Runnable {
	private final RegisterFragment fragment;

	CodeCountdownRunnable(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.getActivity() == null) {
			return;
		}
		fragment.countdown--;
		if (fragment.countdown > 0) {
			fragment.codeButton.setText(fragment.countdown + fragment.countdownSuffix);
			fragment.codeButton.postDelayed(this, 1000);
		} else {
			fragment.codeButton.setText(R.string.account_get_verify_code);
		}
	}
}
