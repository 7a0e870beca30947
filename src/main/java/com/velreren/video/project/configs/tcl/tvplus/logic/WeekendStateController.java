package com.velreren.video.project.configs.tcl.tvplus.logic;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.project.configs.tcl.tvplus.DeviceAppConfig.TclTvPlusConstValue;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.weekendmovie.logic.CheckResultListener;

import java.io.File;

/**
 * Tells the TV launcher the state of the USB device bound for weekend movies, by the TV+ remote
 * broadcast (media device type, mounted or ejected).
 */
public class WeekendStateController {
	private final Context mContext;

	private final CheckResultListener mListener = new CheckResultListener() {
		@Override
		public void onCheckResult(Context context, Intent intent, boolean result) {
			sendMediaDeviceState(mContext, result && checkMediaDeviceISMounted(mContext));
		}
	};

	private WeekendStateController(Context context) {
		mContext = context.getApplicationContext();
	}

	public static WeekendStateController getNewInstance(Context context) {
		return new WeekendStateController(context);
	}

	public CheckResultListener getUsbDeviceStateListener() {
		return mListener;
	}

	/** Whether the bound USB device is there now. */
	public static boolean checkMediaDeviceISMounted(Context context) {
		String path = SettingsController.getBindedUsbDevicePath(context);
		return path != null && new File(path).isDirectory();
	}

	/** Tells the launcher whether the bound device is there now. */
	public static void sendBindedInfoBroadCast(Context context) {
		sendMediaDeviceState(context, checkMediaDeviceISMounted(context));
	}

	private static void sendMediaDeviceState(Context context, boolean mounted) {
		Intent intent = new Intent(TclTvPlusConstValue.REMOTE_ACTION);
		intent.putExtra(TclTvPlusConstValue.REMOTE_TYPE, TclTvPlusConstValue.REMOTE_TYPE_MEDIA_DEVICE);
		intent.putExtra(TclTvPlusConstValue.MEDIA_DEVICE_STATE, mounted ? TclTvPlusConstValue.MEDIA_DEVICE_STATE_MOUNTED
				: TclTvPlusConstValue.MEDIA_DEVICE_STATE_EJECT);
		context.sendBroadcast(intent);
	}
}
