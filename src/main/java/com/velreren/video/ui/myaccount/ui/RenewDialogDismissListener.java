/*
 * Clears the fragment's dialog reference once the renew dialog is dismissed, whichever way that
 * happens.
 */
package com.velreren.video.ui.myaccount.ui;

import android.content.DialogInterface;

class RenewDialogDismissListener implements DialogInterface.OnDismissListener {
	private final LoginCompletedFragment fragment;

	RenewDialogDismissListener(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		fragment.dialog = null;
	}
}
