/*
 * Dismisses the given dialog on a click and nothing more, so the stored user stays signed in.
 */
package com.velreren.video.ui.myaccount.ui;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

/** Closes the logged-in page's dialog. */
class LogoutCancelListener implements View.OnClickListener {
	private final GlobalDialog dialog;

	LogoutCancelListener(BaseLoginFragment fragment, GlobalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
