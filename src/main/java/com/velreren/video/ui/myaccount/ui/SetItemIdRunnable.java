/*
 * Matches itemId against the decimal ids of the account, password and code fields and runs that
 * field's commit; an id matching none does nothing.
 */
package com.velreren.video.ui.myaccount.ui;

/** A phone's commit on a register field: the field's own keyboard commit. */
class SetItemIdRunnable implements Runnable {
	private final RegisterFragment fragment;
	private final String itemId;

	SetItemIdRunnable(RegisterFragment fragment, String itemId) {
		this.fragment = fragment;
		this.itemId = itemId;
	}

	@Override
	public void run() {
		if (String.valueOf(fragment.accountInput.getId()).equals(itemId)) {
			new AccountKeyListener(fragment).onCommit(null);
		} else if (String.valueOf(fragment.passwordInput.getId()).equals(itemId)) {
			// PasswordKeyListener.onCommit ignores its text, so null is passed.
			new PasswordKeyListener(fragment).onCommit(null);
		} else if (String.valueOf(fragment.codeInput.getId()).equals(itemId)) {
			fragment.onSubmit();
		}
	}
}
