package com.velreren.video.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages. A duration of 0 or 1 is Toast's own length; a longer one (in ms) shows the long toast.
 */
public class ToastHelper {

	public static void showToast(Context context, CharSequence text, int duration) {
		if (context != null) {
			Toast.makeText(context, text, duration > 1 ? Toast.LENGTH_LONG : duration).show();
		}
	}

	public static void showToast(Context context, int resId, int duration) {
		if (context != null) {
			showToast(context, context.getString(resId), duration);
		}
	}

	/** The flag asks to replace a toast still showing; each toast here stands alone, so it changes nothing. */
	public static void showToast(Context context, int resId, int duration, boolean replace) {
		showToast(context, resId, duration);
	}

	public static void showToast(Context context, CharSequence text, int duration, boolean replace) {
		showToast(context, text, duration);
	}

	public static void showTimedToast(Context context, CharSequence text, int durationMs) {
		showToast(context, text, durationMs);
	}

	public static void showAccountFailToast(Context context) {
		showToast(context, com.velreren.video.R.string.albumlist3_account_error, Toast.LENGTH_LONG);
	}
}
