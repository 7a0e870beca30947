/*
 * Holds app-wide flags in the private "system_config" file: a first-start flag that flips on its
 * first read, and an app-store flag that can be removed.
 */
package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.video.project.Project;

/**
 * App-wide flags kept across starts.
 */
public class SystemConfigPreference {
	private static final String NAME = "system_config";
	private static final String KEY_NEW_USER = "new_user";
	private static final String KEY_APP_STORE_FLAG = "app_store_flag";

	/** True on the app's first start on this device; from then on false. */
	public static boolean isNewUser(Context context) {
		SharedPreferences sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
		// An absent key reads as true, and this same call then stores false. So only the very
		// first call returns true, and a second call in the same start already gets false.
		boolean isNew = sp.getBoolean(KEY_NEW_USER, true);
		if (isNew) {
			sp.edit().putBoolean(KEY_NEW_USER, false).commit();
		}
		return isNew;
	}

	public static void resetAppStoreFlag() {
		// Uses the project's application context rather than a caller's, and removes nothing while
		// that context is null.
		Context context = Project.get().getAppContext();
		if (context != null) {
			context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(KEY_APP_STORE_FLAG).commit();
		}
	}
}
