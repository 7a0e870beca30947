/*
 * Dismisses the dialog and forwards to the host with the account field's text under the key
 * "account".
 */
package com.velreren.video.ui.myaccount.ui;

import android.os.Bundle;
import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/** The account exists: go to the login page with it filled in. */
class PositiveDialogListener implements View.OnClickListener {
	private final RegisterFragment fragment;
	private final GlobalDialog dialog;

	PositiveDialogListener(RegisterFragment fragment, GlobalDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Bundle args = new Bundle();
		// The text is read at click time, not when the dialog opened.
		args.putString("account", fragment.getAccount());
		fragment.forwardToHost(2, args);
	}
}
