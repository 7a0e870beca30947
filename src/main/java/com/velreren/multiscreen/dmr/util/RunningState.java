/*
 * Holds a public, unsynchronized static flag that starts false and any code may change.
 */
package com.velreren.multiscreen.dmr.util;

public class RunningState {
	public static boolean isPhoneConnected = false;
}
