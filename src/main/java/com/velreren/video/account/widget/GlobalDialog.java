package com.velreren.video.account.widget;

import android.content.Context;

/** The program's dialog, as the account module names it. */
public class GlobalDialog extends com.velreren.video.widget.GlobalDialog {

	public GlobalDialog(Context context) {
		super(context);
	}
}
