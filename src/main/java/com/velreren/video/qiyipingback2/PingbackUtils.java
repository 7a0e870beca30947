/*
 * Turns the PingbackConfig values into the shared query string and URL-encodes single values;
 * PingbackApi encodes each of its own parameters through urlEncode too.
 */
package com.velreren.video.qiyipingback2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Builds the common query parameters of the pingbacks from PingbackConfig.
 */
public class PingbackUtils
{
	public static void setCommonParams()
	{
		// Rebuilt whole on every call, so it reflects PingbackConfig only as it stands at this
		// call.
		PingbackConfig.commonParams = "p=" + urlEncode(PingbackConfig.p) + "&p1=" + urlEncode(PingbackConfig.pSub)
				+ "&pf=" + urlEncode(PingbackConfig.pf) + "&u=" + urlEncode(PingbackConfig.deviceId)
				+ "&pu=" + urlEncode(PingbackConfig.userId) + "&v=" + urlEncode(PingbackConfig.version)
				+ "&chip=" + urlEncode(PingbackConfig.chip) + "&mac=" + urlEncode(PingbackConfig.mac)
				+ "&hu=" + urlEncode(PingbackConfig.accountType) + "&mod=" + urlEncode(PingbackConfig.mod)
				+ "&entermode=" + urlEncode(PingbackConfig.enterMode) + "&channel=" + urlEncode(PingbackConfig.channel);
	}

	public static String urlEncode(String value)
	{
		// A null value becomes empty, e.g. a null userId gives "&pu=" rather than "&pu=null".
		if (value == null)
		{
			return "";
		}
		try
		{
			// Form encoding: "a b&c" becomes "a+b%26c".
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}
}
