/*
 * Sends the push receiver's debug and error lines to LogUtils under one fixed tag.
 */
package com.velreren.video.messagecenter.log;

import com.velreren.video.utils.LogUtils;

/** The push receiver's log. */
public class MessageLog {
	private static final String TAG = "MessageCenter/push";

	public static void debug(String msg) {
		LogUtils.d(TAG, msg);
	}

	public static void error(String msg) {
		LogUtils.e(TAG, msg);
	}
}
