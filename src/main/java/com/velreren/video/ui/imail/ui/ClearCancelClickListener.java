/*
 * Cancel button of the clear-mailbox dialog: it only dismisses the dialog and leaves the list and
 * its count unchanged.
 */
package com.velreren.video.ui.imail.ui;

import android.view.View;

import com.velreren.video.widget.GlobalDialog;

class ClearCancelClickListener implements View.OnClickListener {
	private final GlobalDialog dialog;

	ClearCancelClickListener(IMailListFragment fragment, GlobalDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
