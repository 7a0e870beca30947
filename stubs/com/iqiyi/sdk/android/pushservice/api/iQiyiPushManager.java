package com.iqiyi.sdk.android.pushservice.api;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the push library's manager: no push server is reachable here, so init only records
 * the app's registration, and the device id is the device's Android id.
 */
public class iQiyiPushManager {
	private static String sPackageName;

	public static void init(short appId, String secretKey, String packageName, String version) {
		sPackageName = packageName;
	}

	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : String.valueOf(sPackageName);
	}
}
