package com.velreren.video.qiyipingback2;

import android.os.Build;

/**
 * The device facts that the pingbacks carry.
 */
public class DeviceInfo
{
	public static String getChip()
	{
		return Build.HARDWARE;
	}
}
