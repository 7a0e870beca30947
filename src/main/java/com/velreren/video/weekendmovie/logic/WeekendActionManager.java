package com.velreren.video.weekendmovie.logic;

import android.content.Context;

/**
 * The device config's hook into weekend movies: whom to tell, after each mount or eject, whether
 * the bound USB device can be used.
 */
public class WeekendActionManager {
	public static void setUsbDeviceStateListener(Context context, CheckResultListener listener) {
		UsbDeviceChecker.getInstance().setCheckResultListener(listener);
	}
}
