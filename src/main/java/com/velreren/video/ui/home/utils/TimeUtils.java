/*
 * Logs elapsed milliseconds since one shared static mark: call markTime, then log(from) prints now
 * minus that mark, e.g. 1500 for a mark at 1000 logged at 2500.
 */
package com.velreren.video.ui.home.utils;

import com.velreren.video.utils.LogUtils;

public class TimeUtils {
	private static long time;

	public static void markTime() {
		time = System.currentTimeMillis();
	}

	public static void log(String from) {
		LogUtils.e("TimeUtils", from + " <<<< take time >>>>  " + (System.currentTimeMillis() - time));
	}

	public static long getTime() {
		return System.currentTimeMillis();
	}

	public static void start(String from) {
	}

	public static void log(String from, long time) {
		LogUtils.e("TimeUtils", from + " <<<< take time >>>>  " + time);
	}

}
