package com.iqiyi.sdk.android.pushservice;

import android.util.Log;

/**
 * Stand-in for the push library's debug log: writes messages while enabled.
 */
public class Debug {
	public static boolean enabled = false;

	public static void on() {
		enabled = true;
	}

	public static void messageLog(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}
}
