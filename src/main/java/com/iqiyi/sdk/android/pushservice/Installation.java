/*
 * Keeps device identifiers for the push service: a random UUID cached in a static field and
 * persisted in Settings.System, plus a source id and an out id stored in the pushservicedata
 * SharedPreferences. Every method is static synchronized on the class, so readers and writers do
 * not interleave within one process. Each method returns null or false when the context is null.
 */
package com.iqiyi.sdk.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 客户唯一识别类
 *
 */
public class Installation {

	public static final String TAG = "iQiyiPushService";
	private static final String UUID_key = "iqiyi_pushservice_deviceid";
	private static String uniqueID = null;

	/***********************************************
	 * 获取用户唯一ID
	 * 
	 ***********************************************/
	
	public synchronized static String getUUID(Context context) {
		if(null==context){
			Debug.messageLog(TAG, "get UUID null == context");
			return null;
		}
		
		// The settings lookup runs only while the cached value is empty, so after the first
		// success the same string comes back without touching settings.
		if (TextUtils.isEmpty(uniqueID)) {
			uniqueID = Settings.System.getString(context.getContentResolver(), UUID_key);
			// Only a missing entry makes a new UUID; a stored empty string is returned as is and
			// re-read on the next call.
			if (null == uniqueID) {
				uniqueID = UUID.randomUUID().toString();
				// Writing the new id back lets later runs that read the same settings key get the
				// same UUID.
				Settings.System.putString(context.getContentResolver(), UUID_key, uniqueID);
			}
		}
		Debug.messageLog(TAG, "get UUID = " + uniqueID);
		return uniqueID;
	}

	/***********************************************
	 * 获得手机deviceidsource
	 * 
	 ***********************************************/
	private static final String SHARE_NAME = "pushservicedata";
	private static final String DEVICE_ID_SOURCE = "DEVICE_ID_SOURCE";
	private static final String DEVICE_ID_OUT = "DEVICE_ID_OUT";
	private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";

	/**
	 * 存储传入source 和deviceout 供客户端在需要的时候使用getDeviceIdSource
	 * getDeviceIdOut获取，
	 * 内部会存储到SharedPreferences中，防止多线程操作的不一致性同步语法
	 * @return 标识是否成功
	 */
	public synchronized static boolean setDeviceIdSource(Context context, String source, String deviceout) {
		if (context != null) {
			// Null inputs are stored as empty strings, so getDeviceIdSource and getDeviceIdOut
			// return null only when the key was never written.
			if (source == null) {
				source = "";
			}
			if (deviceout == null) {
				deviceout = "";
			}
			SharedPreferences pushSettings = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pushSettings.edit();

			editor.putString(DEVICE_ID_SOURCE, source);
			editor.putString(DEVICE_ID_OUT, deviceout);
			// commit writes synchronously and its boolean result is ignored; the method returns
			// true whenever context is non-null.
			editor.commit();
			Debug.messageLog(TAG, "Installation setDeviceIdSource source = " + source);
			Debug.messageLog(TAG, "Installation setDeviceIdSource deviceout = " + deviceout);

			return true;
		}
		return false;
	}

	/***
	 * 获取deviceIdSouce
	 * 同时考虑到多线程的同步语法
	 */
	public synchronized static String getDeviceIdSource(Context context) {
		if (context != null) {
			String source = null;
			SharedPreferences pushSettings = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
			source = pushSettings.getString(DEVICE_ID_SOURCE, null);
			Debug.messageLog(TAG, "Installation getDeviceIdSource = " + source);
			return source;
		} else {
			return null;
		}
	}

	/**
	 * 设置deviceout
	 * 同时考虑到多线程的同步语法
	 */
	public synchronized static boolean setDeviceIdOut(Context context, String deviceout) {
		if (context != null) {
			if (deviceout == null) {
				deviceout = "";
			}
			SharedPreferences pushSettings = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pushSettings.edit();

			editor.putString(DEVICE_ID_OUT, deviceout);
			editor.commit();
			Debug.messageLog(TAG, "Installation setDeviceIdOut = " + deviceout);

			return true;
		}
		return false;
	}

	/**
	 * 获取deviceout
	 * 同时考虑到多线程的同步语法
	 */
	public synchronized static String getDeviceIdOut(Context context) {
		if (context != null) {
			String deviceid = null;
			SharedPreferences pushSettings = context.getSharedPreferences(SHARE_NAME, Context.MODE_PRIVATE);
			deviceid = pushSettings.getString(DEVICE_ID_OUT, null);
			Debug.messageLog(TAG, "Installation getDeviceIdOut = " + deviceid);
			return deviceid;
		} else {
			return null;
		}
	}

}
