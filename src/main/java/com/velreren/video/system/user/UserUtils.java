/*
 * Writes and reads the signed-in user in the private "passport" file, under the same keys
 * PassportPreference reads, so what the setters store is what PassportPreference, UserManager and
 * UserPreference report. Each setter goes through put, which is a separate synchronous commit, so
 * storing a whole user takes one write per key.
 */
package com.velreren.video.system.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.tvapi.type.UserType;

/**
 * The app's signed-in user, kept in the preferences that PassportPreference reads; the account
 * screens write it, the logout broadcast clears it. An empty account means nobody is signed in.
 */
public class UserUtils {
	public static final String PREF_NAME = "passport";
	public static final String KEY_COOKIE = "cookie";
	public static final String KEY_NAME = "name";
	public static final String KEY_ACCOUNT = "account";
	public static final String KEY_UID = "uid";

	public static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * commit writes to disk before returning, so a getter called right after a setter sees the new
	 * value.
	 */
	private static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static String getCookie(Context context) {
		return prefs(context).getString(KEY_COOKIE, "");
	}

	public static String getName(Context context) {
		return prefs(context).getString(KEY_NAME, "");
	}

	public static String getAccount(Context context) {
		return prefs(context).getString(KEY_ACCOUNT, "");
	}

	public static String getUserId(Context context) {
		return prefs(context).getString(KEY_UID, "");
	}

	public static void setCookie(Context context, String cookie) {
		put(context, KEY_COOKIE, cookie);
	}

	public static void setName(Context context, String name) {
		put(context, KEY_NAME, name);
	}

	public static void setAccount(Context context, String account) {
		put(context, KEY_ACCOUNT, account);
	}

	public static void setUid(Context context, String uid) {
		put(context, KEY_UID, uid);
	}

	/**
	 * Stores the enum's name, which UserPreference turns back into a UserType with valueOf. A null
	 * type passes null to putString, which removes the key, so the type reads as null again.
	 */
	public static void setUserType(Context context, UserType type) {
		put(context, "type", type == null ? null : type.name());
	}

	public static void setLoginStatus(Context context, String status) {
		put(context, "login_status", status);
	}

	public static void setMemberStatus(Context context, String status) {
		put(context, "member_status", status);
	}

	public static void setVipDeadline(Context context, String deadline) {
		put(context, "vip_date", deadline);
	}

	/**
	 * Clears every key in the file, including the type and VIP date, so the cookie is empty and
	 * login checks report nobody signed in.
	 */
	public static void clearLoginInfo(Context context) {
		prefs(context).edit().clear().commit();
	}
}
