/*
 * Saves the application context in a static field during onCreate; getAppContext returns null
 * until then.
 */
package com.velreren.video.account;

import android.app.Application;
import android.content.Context;

public class AccountApp extends Application{
	private static Context appContext;
	@Override
	public void onCreate(){
		appContext = getApplicationContext();
		super.onCreate();
	}
	
	public static Context getAppContext(){
		return appContext;
	}

}
