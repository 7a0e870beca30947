/*
 * Stores the application context statically on creation so code without a Context can fetch it
 * later.
 */
package com.velreren.video.ui.myaccount;

import android.app.Application;
import android.content.Context;

public class AccountApp extends Application {

	private static Context appContext;

	@Override
	public void onCreate() {
		appContext = getApplicationContext();
		super.onCreate();
	}

	public static Context getAppContext() {
		return appContext;
	}
}
