/*
 * Single shared instance that keeps device state in one multi-process preferences file: the device
 * id, the push-service device id and a guide-page flag. It also holds a register error code in
 * memory. initliaze starts the push manager and saves the device id it reports, so
 * getPushServiceDeviceId returns an empty string until that call, or setPushServiceDeviceId, has
 * stored a value. Every preferences read opens the file afresh and every preferences write commits
 * synchronously. isGuidePage also consults DataCenter and may switch the flag off.
 */
package com.velreren.video.messagecenter.server;

import android.content.Context;
import android.content.SharedPreferences;

import com.iqiyi.sdk.android.pushservice.api.iQiyiPushManager;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.config.Platform;
import com.velreren.video.messagecenter.database.ProviderAuthority;
import com.velreren.video.messagecenter.log.MessageLog;
import com.velreren.video.messagecenter.log.MsgLogger;

public class ITVServer{
    
	/**
	 * Created eagerly, and the private constructor leaves instance() as the only way to reach it.
	 */
	private static final ITVServer shared = new ITVServer();
	
	/**
	 * The preference file name and keys are shared by all accessors below, so changing them leaves
	 * previously stored values unreachable.
	 */
	private final String prefsName = "itv";
	private final String deviceIdKey = "device_id";
	private final String pushDeviceIdKey = "push_service_device_id";
	private final String guidePageKey = "guide_page";
	
	/**
	 * Kept only in memory, so it resets to empty when the process restarts and is not shared with
	 * other processes.
	 */
	private String registerErrorCode = "";

	private ITVServer() {
		
	}
	
	/**
	 * 初始化消息中心SDK
	 * @param context
	 * @param version 项目的版本号
	 */
	public synchronized void initliaze(Context context, String version) {
		MessageLog.log("ITVServer iQiyiPushManager init appid = YOUR_APP_ID");
		iQiyiPushManager.init((short) 1012, "YOUR_PUSH_APP_SECRET", "com.velreren.video.messagecenter", version);
		String pushServiceDeviceId = iQiyiPushManager.getDeviceId(context);
		MessageLog.log("ITVServer getPushServiceDeviceId from iPushServer:"+pushServiceDeviceId);
		// Overwrites any earlier stored push id with the one just reported.
		setPushServiceDeviceId(context, pushServiceDeviceId);
	}
	
	public static ITVServer instance() {
		return shared;
	}
	
	public String getQCodeString(Context context) {
		// Appends the stored device id without encoding, so an empty id produces a link ending in
		// an empty parameter.
		return "http://www.tvassistant.example/common/tv/tvassistant/download.html?deviceSid="+getDeviceIdString(context);
	}
	
	public void setPushServiceDeviceId(Context context, String deviceId) {
		// MODE_MULTI_PROCESS makes Android reload the file when another process has changed it.
		// commit writes synchronously and returns a success flag, which is ignored here.
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(pushDeviceIdKey, deviceId);
		editor.commit();
	}
	
	public String getPushServiceDeviceId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		// Returns an empty string until a push id has been saved.
		String deviceId = preferences.getString(pushDeviceIdKey, "");
		return deviceId;
	}
	
	public void setDeviceRegisterErrorCode(String errorCode) {
		this.registerErrorCode = errorCode;
	}
	
	public String getDeviceRegisterErrorCode() {
		return registerErrorCode;
	}
	
	public boolean isDeviceIdEmpty(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		String deviceId = preferences.getString(deviceIdKey, "");
		// True both when no id was ever saved and after clearDeviceIdString, which stores an empty
		// string instead of removing the key.
		return deviceId.isEmpty();
	}
	
	public String getDeviceIdString(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		String deviceId = preferences.getString(deviceIdKey, "");
		return deviceId;
	}
	
	public void clearDeviceIdString(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(deviceIdKey, "");
		editor.commit();
	}
	
	/**
	 * Writes the same key that isDeviceIdEmpty, getDeviceIdString and getQCodeString read.
	 */
	public void setDeviceString(Context context, String deviceId) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(deviceIdKey, deviceId);
		editor.commit();
	}
	
	public void setContentProviderAuthority(String authority) {
		// Passes straight through to ProviderAuthority, and this class stores nothing.
		ProviderAuthority.set(authority);
	}
	
	public void setGuidePage(Context context, boolean isGuidePage) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(guidePageKey, isGuidePage);
		editor.commit();
	}
	
	public boolean isGuidePage(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
		// Defaults to true, so a device with nothing stored shows the guide page.
		boolean isGuidePaged = preferences.getBoolean(guidePageKey, true);
		MsgLogger.log("get guide page 1: "+isGuidePaged);
		if (isGuidePaged) {
			// Once any ITV message exists, false is committed and this branch stops running unless
			// setGuidePage(true) is called. Example: a stored true with one message returns false.
			if (DataCenter.get().getAllMessageSize(Platform.ITV)>0) {
				isGuidePaged = false;
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean(guidePageKey, false);
				editor.commit();
			}
		}
		MsgLogger.log("get guide page 2: "+isGuidePaged);
		return isGuidePaged;
	}
}
