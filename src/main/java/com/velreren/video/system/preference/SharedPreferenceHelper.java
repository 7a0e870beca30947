/*
 * Wraps one private preferences file, chosen by name at construction, and reads and writes ints
 * and strings one key per commit.
 */
package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file.
 */
public class SharedPreferenceHelper {
	private final SharedPreferences prefs;

	public SharedPreferenceHelper(Context context, String name) {
		prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * Each put commits synchronously on the calling thread, so a run of puts writes the file once
	 * per key.
	 */
	public void putInt(String key, int value) {
		prefs.edit().putInt(key, value).commit();
	}

	/**
	 * An absent key gives null, not an empty string.
	 */
	public String getString(String key) {
		return prefs.getString(key, null);
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
