/*
 * Keeps one boolean in a private preferences file. The file and the key share the name auto_start.
 */
package com.velreren.video.ui.setting.prefs;

import android.content.Context;

/** Whether the app starts with the device (on by default). */
public class AutoStartPrefs {
	private static final String NAME = "auto_start";

	public static boolean isAutoStart(Context context) {
		// Reads true when nothing has been saved yet.
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("auto_start", true);
	}

	public static void setAutoStart(Context context, boolean autoStart) {
		// commit writes synchronously; its boolean result is not checked.
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("auto_start", autoStart).commit();
	}
}
