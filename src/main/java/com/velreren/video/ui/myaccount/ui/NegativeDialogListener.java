/*
 * Dismisses the dialog and returns focus to the register page's account field.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/** The account exists: stay and type another one. */
class NegativeDialogListener implements View.OnClickListener {
	private final RegisterFragment fragment;
	private final GlobalDialog dialog;

	NegativeDialogListener(RegisterFragment fragment, GlobalDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// Posting queues focusRunnable on the field's message queue, so it runs after this click
		// returns.
		fragment.accountInput.post(fragment.focusRunnable);
	}
}
