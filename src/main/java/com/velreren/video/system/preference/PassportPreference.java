/*
 * Reads the signed-in user from the private "passport" preferences file, which UserUtils writes
 * under the same keys. Every getter opens the file again and returns its default when the key is
 * absent.
 */
package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user as the passport left it; empty while nobody is signed in.
 */
public class PassportPreference {
	private static final String NAME = "passport";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static String getUID(Context context) {
		return sp(context).getString("uid", "");
	}

	public static String getCookie(Context context) {
		return sp(context).getString("cookie", "");
	}

	/**
	 * Signed in means a non-empty cookie, so an absent key and a stored empty string both give
	 * false.
	 */
	public static boolean isLogin(Context context) {
		return getCookie(context).length() > 0;
	}

	public static String getUserAccount(Context context) {
		return sp(context).getString("account", "");
	}

	public static String getUserName(Context context) {
		return sp(context).getString("name", "");
	}

	/**
	 * Unlike the other getters, the default here is null, which UserPreference.getUserType relies
	 * on to report no type.
	 */
	public static String getUserType(Context context) {
		return sp(context).getString("type", null);
	}

	public static boolean getVipMark(Context context) {
		return sp(context).getBoolean("vip", false);
	}

	public static String getVipDate(Context context) {
		return sp(context).getString("vip_date", "");
	}

	/**
	 * Removes every key at once and writes synchronously, so every getter falls back to its
	 * default afterwards.
	 */
	public static void clear(Context context) {
		sp(context).edit().clear().commit();
	}
}
