/*
 * Static fields shared by all pingback code, each string starting empty rather than null.
 * PingbackUtils.setCommonParams copies twelve of them (p, pSub, pf, deviceId, userId, version,
 * chip, mac, accountType, mod, enterMode, channel) into commonParams, which PingbackApi appends to
 * each address. After any of those twelve changes, setCommonParams has to run again, or
 * commonParams keeps the old values.
 */
package com.velreren.video.qiyipingback2;

import android.content.Context;

/**
 * The values that every pingback carries, set through QiyiPingBack2.
 */
public class PingbackConfig
{
	public static Context context;
	public static boolean isNewUser;
	public static boolean isSupport;
	public static boolean phoneContectFlag;
	public static int windowDisableFlag;
	public static String version = "";
	public static String vrsUUID = "";
	public static String extraParam = "";
	public static String deviceId = "";
	public static String pf = "";
	public static String p = "";
	public static String pSub = "";
	public static String chip = "";
	public static String mac = "";
	public static String anonymityId = "";
	public static String userId = "";
	public static String accountType = "";
	public static String ramMode = "";
	public static String mod = "";
	public static String tabSrc = "";
	public static String userIp = "";
	public static String dispip = "";
	public static String vipAct = "";
	public static String enterMode = "";
	public static String channel = "";
	/** The query string built from the values above by PingbackUtils.setCommonParams. */
	public static String commonParams = "";
}
