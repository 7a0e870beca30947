/*
 * Keeps one process-wide handle on the "pps_bi" preferences file, with typed reads and writes.
 * Later getInstance calls reuse the first instance, whatever context they pass. Reads give 0,
 * false or null for a missing key. Writes commit synchronously, so the value is stored when the
 * call returns.
 */
package tv.pps.bi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The BI module's settings, kept in one preferences file of the app. */
public class SharedPreferencesHelper {
	private static SharedPreferencesHelper sInstance;
	private final SharedPreferences mPrefs;

	private SharedPreferencesHelper(Context context) {
		mPrefs = context.getSharedPreferences("pps_bi", Context.MODE_PRIVATE);
	}

	public static synchronized SharedPreferencesHelper getInstance(Context context) {
		if (sInstance == null) {
			// Prefers the application context, so the static instance does not hold on to the
			// activity or service that first asked for it.
			sInstance = new SharedPreferencesHelper(context.getApplicationContext() != null
					? context.getApplicationContext() : context);
		}
		return sInstance;
	}

	public long getLongValue(String key) {
		return mPrefs.getLong(key, 0L);
	}

	public void putLongValue(String key, long value) {
		mPrefs.edit().putLong(key, value).commit();
	}

	public boolean getBooleanValue(String key) {
		return mPrefs.getBoolean(key, false);
	}

	public void putBooleanValue(String key, boolean value) {
		mPrefs.edit().putBoolean(key, value).commit();
	}

	public String getStringValue(String key) {
		return mPrefs.getString(key, null);
	}

	public void putStringValue(String key, String value) {
		mPrefs.edit().putString(key, value).commit();
	}
}
