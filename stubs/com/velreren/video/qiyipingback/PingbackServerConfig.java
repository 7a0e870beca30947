// Stand-in for the analytics (pingback) library: the server domain, kept but never contacted.
package com.velreren.video.qiyipingback;

public class PingbackServerConfig {
	private static String sDomain;

	public static void setDomain(String domain) {
		sDomain = domain;
	}
}
