package com.velreren.video.system.preference;

import android.content.Context;

import com.velreren.tvapi.type.UserType;

/**
 * The signed-in user's membership, as the login stored it.
 */
public class UserPreference {
	public static boolean isLogin(Context context) {
		return PassportPreference.isLogin(context);
	}

	public static String getUid(Context context) {
		return PassportPreference.getUID(context);
	}

	/** The passport id the weekend downloads are fetched for. */
	public static String getUserToken(Context context) {
		return PassportPreference.getUID(context);
	}

	/** Null while no type is stored. */
	public static UserType getUserType(Context context) {
		String type = PassportPreference.getUserType(context);
		return type == null ? null : UserType.valueOf(type);
	}

	public static String getVipExpireDate(Context context) {
		return PassportPreference.getVipDate(context);
	}
}
