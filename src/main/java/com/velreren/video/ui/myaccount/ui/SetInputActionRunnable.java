package com.velreren.video.ui.myaccount.ui;

/** A phone's commit on a login field: from the account it moves to the password, from there it logs in. */
class SetInputActionRunnable implements Runnable {
	private final LoginFragment fragment;
	private final String itemId;

	SetInputActionRunnable(LoginFragment fragment, String itemId) {
		this.fragment = fragment;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		if (String.valueOf(fragment.accountInput.getId()).equals(itemId)) {
			fragment.passwordInput.performClick();
		} else if (String.valueOf(fragment.passwordInput.getId()).equals(itemId)) {
			fragment.attemptLogin();
		}
	}
}
