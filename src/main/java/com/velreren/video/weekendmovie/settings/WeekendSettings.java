package com.velreren.video.weekendmovie.settings;

import android.content.Context;

import com.velreren.video.weekendmovie.preference.UsbDeviceInfoPreference;

/** The weekend settings, kept by UsbDeviceInfoPreference. */
public class WeekendSettings {

	/** In MB; a value of 0 or less takes the default of the enabled feature. */
	public static void setDefaultMinSpace(Context context, long minSpace) {
		UsbDeviceInfoPreference.setUsbDevDefaultMinSpace(context, minSpace);
	}

	public static long getDefaultMinSpace(Context context) {
		return UsbDeviceInfoPreference.getUsbDevDefaultMinSpace(context);
	}
}
