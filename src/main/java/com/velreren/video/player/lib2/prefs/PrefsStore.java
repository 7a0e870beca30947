/*
 * Wraps one named SharedPreferences file for string and boolean values. When built without a
 * Context, every read returns the caller's default (false for booleans) and every write does
 * nothing.
 */
package com.velreren.video.player.lib2.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsStore {

	private SharedPreferences prefs;

	public PrefsStore(Context context, String name) {
		if (context != null) {
			// Opened private with the multi-process flag; prefs stays null only when context is
			// null.
			prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
		}
	}

	public final void putString(String key, String value) {
		if (prefs != null) {
			// apply() queues the write asynchronously instead of blocking the caller.
			prefs.edit().putString(key, value).apply();
		}
	}

	public final void putBoolean(String key, boolean value) {
		if (prefs != null) {
			prefs.edit().putBoolean(key, value).apply();
		}
	}

	public final String getString(String key, String defaultValue) {
		if (prefs != null) {
			return prefs.getString(key, defaultValue);
		}
		return defaultValue;
	}

	public final boolean getBoolean(String key) {
		if (prefs != null) {
			return prefs.getBoolean(key, false);
		}
		return false;
	}

}
