/*
 * Membership setters put values into one editor on the UserUtils preferences, kept across calls in
 * sPending. Nothing is stored until saveUserInfo commits that editor and drops it, so the next
 * setter starts a fresh one. getDeviceId stands apart: it keeps a random id in the "device"
 * preferences.
 */
package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.tvapi.type.UserType;
import com.velreren.video.system.user.UserUtils;

import java.util.UUID;

/**
 * The signed-in user's membership, written to the store of UserUtils: the setters collect the
 * values, saveUserInfo writes them together. Also this device's id (made once and kept).
 */
public class AccountPreference {
	/**
	 * Pending changes between the setters and saveUserInfo; null when nothing is pending. Access
	 * goes through synchronized methods.
	 */
	private static SharedPreferences.Editor sPending;

	private static synchronized SharedPreferences.Editor edit(Context context) {
		if (sPending == null) {
			sPending = UserUtils.prefs(context).edit();
		}
		return sPending;
	}

	public static String getDeviceId(Context context) {
		SharedPreferences device = context.getSharedPreferences("device", Context.MODE_PRIVATE);
		String id = device.getString("device_id", "");
		if (id.length() == 0) {
			// Made only when none is stored: a UUID without dashes, 32 hex characters.
			id = UUID.randomUUID().toString().replace("-", "");
			// commit writes the id to disk before it is returned, so later calls read this same
			// id.
			device.edit().putString("device_id", id).commit();
		}
		return id;
	}

	public static void setVipMember(Context context, boolean vip) {
		edit(context).putBoolean("vip", vip);
	}

	public static void setUserType(Context context, UserType type) {
		// A null type puts null, which SharedPreferences treats as removing the key.
		edit(context).putString("type", type == null ? null : type.name());
	}

	public static void setExpiredMember(Context context, boolean expired) {
		edit(context).putBoolean("expired_member", expired);
	}

	public static void setUid(Context context, String uid) {
		edit(context).putString(UserUtils.KEY_UID, uid);
	}

	public static void setVipDeadlineDate(Context context, String date) {
		edit(context).putString("vip_date", date);
	}

	public static void setVipDeadlineTime(Context context, String time) {
		edit(context).putString("vip_time", time);
	}

	public static synchronized void saveUserInfo(Context context) {
		edit(context).commit();
		sPending = null;
	}
}
