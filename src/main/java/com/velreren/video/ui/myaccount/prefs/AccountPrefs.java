/*
 * Reads and writes the signed-in user's details in the SharedPreferences that UserUtils.prefs
 * returns. Cookie, name, account and uid go under UserUtils' keys and are read back through
 * UserUtils. The VIP flags, user type and deadline use this class's own literal keys. Every write
 * commits before returning.
 */
package com.velreren.video.ui.myaccount.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.user.type.UserType;
import com.velreren.video.system.user.UserUtils;

/**
 * What the account screens store about the signed-in user, in the same preferences as UserUtils.
 */
public class AccountPrefs {

	private static SharedPreferences prefs(Context context) {
		return UserUtils.prefs(context);
	}

	private static void put(Context context, String key, String value) {
		// commit() writes synchronously on the calling thread and returns whether it succeeded;
		// that result is ignored here.
		prefs(context).edit().putString(key, value).commit();
	}

	public static void saveCookie(Context context, String cookie) {
		put(context, UserUtils.KEY_COOKIE, cookie);
	}

	public static void saveUserInfo(Context context, String name) {
		put(context, UserUtils.KEY_NAME, name);
	}

	public static void saveUserName(Context context, String account) {
		put(context, UserUtils.KEY_ACCOUNT, account);
	}

	public static void saveUid(Context context, String uid) {
		put(context, UserUtils.KEY_UID, uid);
	}

	public static String getCookie(Context context) {
		return UserUtils.getCookie(context);
	}

	public static String getName(Context context) {
		return UserUtils.getName(context);
	}

	public static String getAccount(Context context) {
		return UserUtils.getAccount(context);
	}

	public static String getPassportId(Context context) {
		return UserUtils.getUserId(context);
	}

	public static void saveVipMember(Context context, boolean vip) {
		prefs(context).edit().putBoolean("vip", vip).commit();
	}

	public static boolean isVipMember(Context context) {
		return prefs(context).getBoolean("vip", false);
	}

	public static void saveExpiredMember(Context context, boolean expired) {
		prefs(context).edit().putBoolean("expired_member", expired).commit();
	}

	public static void saveUserType(Context context, UserType type) {
		// A null type stores a null string, which SharedPreferences treats as removing the key, so
		// getUserType then falls back to NO_VIP_MEMBER.
		put(context, "type", type == null ? null : type.name());
	}

	public static UserType getUserType(Context context) {
		String name = prefs(context).getString("type", null);
		// Matching by name instead of valueOf means a missing or unknown stored name returns
		// NO_VIP_MEMBER rather than throwing.
		for (UserType type : UserType.values()) {
			if (type.name().equals(name)) {
				return type;
			}
		}
		return UserType.NO_VIP_MEMBER;
	}

	public static void saveDeadline(Context context, String date) {
		put(context, "vip_date", date);
	}

	public static String getDeadline(Context context) {
		// Returns an empty string when no deadline has been saved.
		return prefs(context).getString("vip_date", "");
	}

	public static boolean isAutoRenew(Context context) {
		return prefs(context).getBoolean("auto_renew", false);
	}

	/**
	 * Delegates the whole removal to UserUtils.clearLoginInfo.
	 */
	public static void deleteAccount(Context context) {
		UserUtils.clearLoginInfo(context);
	}
}
