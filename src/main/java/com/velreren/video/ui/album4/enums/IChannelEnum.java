/*
 * Holds ColorStatus, four color states: none, white, green and normal.
 */
package com.velreren.video.ui.album4.enums;

public class IChannelEnum {
	public static enum ColorStatus
	{
		NONE,
		WHITE,
		GREEN,
		NORMAL
	}
}
