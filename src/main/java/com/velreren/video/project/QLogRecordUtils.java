package com.velreren.video.project;

import android.content.Context;

import com.velreren.video.utils.SysUtils;

/**
 * State that the log record feature puts into feedback: the last player event id, whether a
 * player is alive, and whether the log service timed out.
 */
public class QLogRecordUtils {
	public enum SenderType {
		SendFeedback
	}

	private static volatile String sEventId = "";
	private static volatile boolean sPlayerAlive;
	private static volatile boolean sLogServiceTimeout;

	public static void setEventId(String eventId) {
		sEventId = eventId;
	}

	public static void onPlayerCreate() {
		sPlayerAlive = true;
	}

	public static void onPlayerRelease() {
		sPlayerAlive = false;
	}

	public static void setLogServiceTimeout(boolean timeout) {
		sLogServiceTimeout = timeout;
	}

	/** The device's MAC address stands for the contact when the user gave none. */
	public static String getDefaultContact(Context context) {
		return SysUtils.getMacAddr();
	}

	public static String getLogInfo() {
		return "eventId=" + sEventId + ", player=" + (sPlayerAlive ? "alive" : "none")
				+ ", logServiceTimeout=" + sLogServiceTimeout;
	}
}
