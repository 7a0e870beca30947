package com.velreren.video.widget;

import android.content.Context;

/** The dialog that asks the user to confirm or cancel an action. */
public class ConfirmDialog extends GlobalDialog {

	public ConfirmDialog(Context context) {
		super(context);
	}
}
