/*
 * Reports whether the log recording service is running by scanning the services the
 * ActivityManager lists for one with a fixed class name.
 */
package com.velreren.report.log.logcat.service;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Whether the logcat recording service runs (a user is recording a log to send).
 */
public class ServiceChecker {
	/**
	 * This is compared as an exact string, so if the service class is renamed without changing
	 * this, the check stops finding it.
	 */
	private static final String SERVICE = "com.velreren.report.log.logcat.service.LogcatRecordingService";

	public static boolean isServiceRunning(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service instead of a capped list.
		List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
		if (services != null) {
			for (ActivityManager.RunningServiceInfo info : services) {
				if (SERVICE.equals(info.service.getClassName())) {
					return true;
				}
			}
		}
		return false;
	}
}
