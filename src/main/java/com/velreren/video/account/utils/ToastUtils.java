/*
 * Shows a toast from a string resource, for the given Toast duration.
 */
package com.velreren.video.account.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}
}
