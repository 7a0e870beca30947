package com.velreren.video.project.configs.haier.common.logic;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.weekendmovie.logic.CheckResultListener;

/**
 * Tells the Haier home whether the cinema's USB device can be used: after each mount or eject it
 * broadcasts <package>.ACTION_WEEKENDSTATE with weekendState, which opens the cinema when true.
 */
public class WeekendStateController {
	private final Context mContext;

	private final CheckResultListener mListener = new CheckResultListener() {
		@Override
		public void onCheckResult(Context context, Intent intent, boolean result) {
			Intent state = new Intent(mContext.getPackageName() + ".ACTION_WEEKENDSTATE");
			state.putExtra("weekendState", result);
			mContext.sendBroadcast(state);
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
}
