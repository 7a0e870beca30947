package com.velreren.video.ui.myaccount.ui;

import com.velreren.video.albumlist3.view.CursorTextView;

/** Puts the text typed on a phone into the register page's field that itemId names. */
class SetInputContentRunnable implements Runnable {
	private final RegisterFragment fragment;
	private final String itemId;
	private final String content;

	SetInputContentRunnable(RegisterFragment fragment, String itemId, String content) {
		this.fragment = fragment;
		this.itemId = itemId;
		this.content = content;
	}

	@Override
	public void run() {
		for (CursorTextView input : new CursorTextView[] { fragment.accountInput, fragment.passwordInput, fragment.codeInput }) {
			if (String.valueOf(input.getId()).equals(itemId)) {
				input.setText(content);
			}
		}
	}
}
