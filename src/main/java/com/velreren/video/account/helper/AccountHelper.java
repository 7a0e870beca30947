package com.velreren.video.account.helper;

import android.content.Context;

import com.velreren.user.type.UserType;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

/** The signed-in user as the account module reads and writes it (the program's account store). */
public class AccountHelper {

	public static String getUserId(Context context) {
		return AccountPrefs.getPassportId(context);
	}

	public static UserType getUserType(Context context) {
		return AccountPrefs.getUserType(context);
	}

	public static void setVipMember(Context context, boolean vip) {
		AccountPrefs.saveVipMember(context, vip);
	}

	public static void setUserType(Context context, UserType type) {
		AccountPrefs.saveUserType(context, type);
	}

	public static void setDeadLine(Context context, String date) {
		AccountPrefs.saveDeadline(context, date);
	}

	/** True when any of the strings is null or empty. */
	public static boolean isAnyEmpty(String[] values) {
		for (String value : values) {
			if (value == null || value.length() == 0) {
				return true;
			}
		}
		return false;
	}
}
