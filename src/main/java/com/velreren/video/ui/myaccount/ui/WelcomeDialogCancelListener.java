/*
 * Dismisses the given dialog on a click and does nothing else, so no history or favourites are
 * merged.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/** Closes the logged-in page's dialog. */
class WelcomeDialogCancelListener implements View.OnClickListener {
	private final GlobalDialog dialog;

	WelcomeDialogCancelListener(LoginCompletedFragment fragment, GlobalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
