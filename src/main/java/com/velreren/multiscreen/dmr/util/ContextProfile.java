package com.velreren.multiscreen.dmr.util;

import android.content.Context;

/**
 * The application context, for code that has none at hand.
 */
public class ContextProfile {

	private static Context sContext;

	public static void setContext(Context context) {
		sContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return sContext;
	}
}
