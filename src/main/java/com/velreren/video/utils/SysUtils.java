package com.velreren.video.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.velreren.video.project.Project;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Facts about the device and the running app.
 */
public class SysUtils {

	/** The wired (eth0) MAC address, or "" when there is none. */
	public static String getEthMAC() {
		return NetUtils.getMacAddress();
	}

	public static String getWifiMAC(Context context) {
		WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wm != null ? wm.getConnectionInfo() : null;
		String mac = info != null ? info.getMacAddress() : null;
		return mac != null ? mac : "";
	}

	/** The wired MAC address, else the wifi one. */
	public static String getMacAddr() {
		String mac = getEthMAC();
		if (StringUtils.isEmpty(mac) && Project.get().getAppContext() != null) {
			mac = getWifiMAC(Project.get().getAppContext());
		}
		return mac;
	}

	/** The key the device registers with: its MAC and its VRS id. */
	public static String getDevCheckKey() {
		return getMacAddr() + "/" + Project.get().getConfig().getVrsUUID();
	}

	public static String getClientVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static long getCurrentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static String getDNS() {
		return getSystemProperties("net.dns1");
	}

	public static String getSystemInfo() {
		return Build.MODEL + " / Android " + Build.VERSION.RELEASE;
	}

	/** A system property, or "" when it is not set or cannot be read. */
	public static String getSystemProperties(String key) {
		try {
			Class<?> c = Class.forName("android.os.SystemProperties");
			Method get = c.getMethod("get", String.class, String.class);
			return (String) get.invoke(null, key, "");
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isQiyiAppForeground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.processName.equals(context.getPackageName())) {
					return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
				}
			}
		}
		return false;
	}
}
