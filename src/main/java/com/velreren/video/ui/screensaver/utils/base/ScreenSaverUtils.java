/*
 * Holds a check that a string is null or empty.
 */
package com.velreren.video.ui.screensaver.utils.base;

public class ScreenSaverUtils {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
