package com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider;

import android.content.Context;
import android.content.SharedPreferences;

import com.velreren.video.utils.SysUtils;

/**
 * The TV+ settings: what the TV tells of itself (its client type) and what the app keeps for
 * the TV+ pages (loading flag, skipping of opening and ending, stream type, bound USB device).
 */
public class SettingsController {
	private static final String NAME = "tcltvplus_settings";
	/** The system property where the TV names its TV+ client type; absent on other devices. */
	private static final String PROPERTY_CLIENT_TYPE = "ro.tvplus.clienttype";

	private static SharedPreferences sp(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/** The TV's client type, or -1 when the device does not tell one. */
	public static int getClientType(Context context) {
		try {
			return Integer.parseInt(SysUtils.getSystemProperties(PROPERTY_CLIENT_TYPE).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean getIsLoadingData(Context context) {
		return sp(context).getBoolean("is_loading_data", false);
	}

	public static void setIsLoadingData(Context context, boolean isLoading) {
		sp(context).edit().putBoolean("is_loading_data", isLoading).commit();
	}

	public static boolean getJumpStartEnd(Context context) {
		return sp(context).getBoolean("jump_start_end", true);
	}

	public static void setJumpStartEnd(Context context, boolean jump) {
		sp(context).edit().putBoolean("jump_start_end", jump).commit();
	}

	public static int getStreamType(Context context) {
		return sp(context).getInt("stream_type", 2);
	}

	public static void setStreamType(Context context, int streamType) {
		sp(context).edit().putInt("stream_type", streamType).commit();
	}

	public static String getBindedUsbDevicePath(Context context) {
		return sp(context).getString("binded_usb_device_path", null);
	}

	public static void saveBindedUsbDevicePath(Context context, String path) {
		sp(context).edit().putString("binded_usb_device_path", path).commit();
	}
}
