/*
 * Keeps an account string and, when run, writes it into the login page's account field.
 */
package com.velreren.video.ui.myaccount.ui;

class FillAccountRunnable implements Runnable {
	private final LoginFragment fragment;
	private final String account;

	FillAccountRunnable(LoginFragment fragment, String account) {
		this.fragment = fragment;
		this.account = account;
	}

	@Override
	public void run() {
		fragment.accountInput.setText(account);
	}
}
