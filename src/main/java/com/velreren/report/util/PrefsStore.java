/*
 * Lazily created singleton over the logrecord shared preferences file, the same file RecordConfig
 * reads; the getters return the default when a key is absent.
 */
package com.velreren.report.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The report library's preferences.
 */
public class PrefsStore {
	private static PrefsStore instance;
	private final SharedPreferences prefs;

	private PrefsStore(Context context) {
		// Keeps the application context, so the singleton does not hold on to an activity.
		prefs = context.getApplicationContext().getSharedPreferences("logrecord", Context.MODE_PRIVATE);
	}

	/**
	 * The first caller's context creates the instance; contexts passed by later callers are
	 * ignored.
	 */
	public static synchronized PrefsStore getInstance(Context context) {
		if (instance == null) {
			instance = new PrefsStore(context);
		}
		return instance;
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes synchronously, so the value is on disk when this returns.
		prefs.edit().putBoolean(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	public long getLong(String key, long defValue) {
		return prefs.getLong(key, defValue);
	}
}
