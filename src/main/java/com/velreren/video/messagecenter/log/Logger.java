/*
 * Sends message center lines to LogUtils under the single tag MessageCenter, at info or warning
 * level.
 */
package com.velreren.video.messagecenter.log;

import com.velreren.video.utils.LogUtils;

/** The message center's log. */
public class Logger {
	private static final String TAG = "MessageCenter";

	public static void info(String msg) {
		LogUtils.i(TAG, msg);
	}

	public static void warn(String msg) {
		LogUtils.w(TAG, msg);
	}
}
