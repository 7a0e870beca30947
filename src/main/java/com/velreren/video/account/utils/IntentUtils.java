package com.velreren.video.account.utils;

import android.content.Context;

/** Opens the program's login screen (ui.myaccount.LoginActivity) for the account module. */
public class IntentUtils {

	public static void startLoginActivity(Context context, int fromTag, int flags) {
		com.velreren.video.utils.IntentUtils.startLoginActivity(context, fromTag, flags);
	}
}
