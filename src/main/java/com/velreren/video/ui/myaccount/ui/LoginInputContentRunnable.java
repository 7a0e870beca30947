package com.velreren.video.ui.myaccount.ui;

/** Puts the text typed on a phone into the login page's field that itemId names. */
class LoginInputContentRunnable implements Runnable {
	private final LoginFragment fragment;
	private final String itemId;
	private final String content;

	LoginInputContentRunnable(LoginFragment fragment, String itemId, String content) {
		this.fragment = fragment;
		this.itemId = itemId;
		this.content = content;
	}

	@Override
	public void run() {
		if (String.valueOf(fragment.accountInput.getId()).equals(itemId)) {
			fragment.accountInput.setText(content);
		} else if (String.valueOf(fragment.passwordInput.getId()).equals(itemId)) {
			fragment.passwordInput.setText(content);
		}
	}
}
