/*
 * Thin wrapper over one private SharedPreferences file opened in the constructor. Each save
 * commits its single value synchronously, and each getter returns the stored value or the given
 * default.
 */
package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** One named preferences file, with the value types the app keeps in it. */
public class AppPreference {
	private final SharedPreferences mPrefs;

	public AppPreference(Context context, String name) {
		mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void save(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}

	public void save(String key, long value) {
		mPrefs.edit().putLong(key, value).commit();
	}

	public void save(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).commit();
	}

	public String get(String key, String defValue) {
		return mPrefs.getString(key, defValue);
	}

	/**
	 * Like the other getters, this throws ClassCastException when the key holds a value of another
	 * type.
	 */
	public long getLong(String key, long defValue) {
		return mPrefs.getLong(key, defValue);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return mPrefs.getBoolean(key, defValue);
	}
}
