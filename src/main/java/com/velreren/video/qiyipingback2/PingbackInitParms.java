package com.velreren.video.qiyipingback2;

import android.content.Context;

/**
 * What QiyiPingBack2.init takes: the device, user and product values of the pingbacks.
 */
public class PingbackInitParms
{
	public Context ctx;
	public boolean isNewUser;
	public boolean isSupport;
	public boolean windowDisableFlag;
	public String version = "";
	public String vrsUUID = "";
	public String deviceId = "";
	public String pf = "";
	public String p = "";
	public String p1 = "";
	public String p2 = "";
	public String mac = "";
	public String anonymityId = "";
	public String userId = "";
}
