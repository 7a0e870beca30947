/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.velreren.multiscreen.dmr.util;

import android.util.Log;

public class MSLog {
	public static void log(String msg) {
		Log.d("MultiScreen", msg);
	}
}
