package com.velreren.video.qiyipingback2;

/**
 * Builds the addresses of pingbacks that the player sends itself.
 */
public class PingbackApi
{
	/** The address of the "playback not smooth" pingback, with the common parameters. */
	public String getNoSmoothDefine(String channelId, String ra, String tvid, String s1, String prv, String eventId,
			String playMode, String isWindow, String vvfrom)
	{
		return "/b?t=nosmooth&c1=" + PingbackUtils.urlEncode(channelId) + "&ra=" + PingbackUtils.urlEncode(ra)
				+ "&tvid=" + PingbackUtils.urlEncode(tvid) + "&s1=" + PingbackUtils.urlEncode(s1) + "&prv="
				+ PingbackUtils.urlEncode(prv) + "&e=" + PingbackUtils.urlEncode(eventId) + "&playmode="
				+ PingbackUtils.urlEncode(playMode) + "&iswindow=" + PingbackUtils.urlEncode(isWindow) + "&vvfrom="
				+ PingbackUtils.urlEncode(vvfrom) + "&" + PingbackConfig.commonParams;
	}
}
