package com.velreren.video.weekendmovie.logic;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.video.weekendmovie.preference.UsbDeviceInfoPreference;

/**
 * The device bound to the weekend movies: binding keeps its path; a mount or eject broadcast says
 * whether the bound device is there.
 */
public class UsbDeviceChecker {
	private static final UsbDeviceChecker sInstance = new UsbDeviceChecker();
	private Context context;
	private CheckResultListener checkResultListener;

	public static UsbDeviceChecker getInstance() {
		return sInstance;
	}

	public static void bindDevice(Context context, String path) {
		sInstance.context = context.getApplicationContext();
		UsbDeviceInfoPreference.saveBindedUsbDevicePath(context, path);
	}

	String getBoundPath() {
		if (context == null) {
			return null;
		}
		String path = UsbDeviceInfoPreference.getBindedUsbDevicePath(context);
		return TextUtils.isEmpty(path) ? null : path;
	}

	/** True when the mounted device is the bound one. */
	public boolean onMounted(Context context, String path) {
		this.context = context.getApplicationContext();
		return path.equals(getBoundPath());
	}

	/** False when the bound device was ejected. */
	public boolean onEjected(Context context, String path) {
		this.context = context.getApplicationContext();
		return !path.equals(getBoundPath());
	}

	public void setCheckResultListener(CheckResultListener listener) {
		checkResultListener = listener;
	}

	public CheckResultListener getCheckResultListener() {
		return checkResultListener;
	}
}
