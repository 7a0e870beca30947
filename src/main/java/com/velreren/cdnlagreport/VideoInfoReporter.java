/*
 * Builds a query-style report of a lagged video from its ids, name, stream, lag position, network
 * type, wifi strength and player type. It passes the report to the callback from run, which
 * executes on its own thread once started.
 */
package com.velreren.cdnlagreport;

import java.net.URLEncoder;

/**
 * Hands the net doctor's callback, off the caller's thread, the URL-encoded report of a video
 * that lagged: the video, where it lagged, the network and the player.
 */
class VideoInfoReporter extends Thread {
	private final LagVideoInfo videoInfo;
	private final NetInfo netInfo;
	private final String playerType;
	private final ICDNReportCallback callback;

	VideoInfoReporter(LagVideoInfo videoInfo, NetInfo netInfo, String playerType, ICDNReportCallback callback) {
		this.videoInfo = videoInfo;
		this.netInfo = netInfo;
		this.playerType = playerType;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Without a callback, no report is built.
		if (callback == null) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		// The ids, stream and position are appended as they are, and text values are URL-encoded.
		// A null netInfo gives an empty net and a wifi value of 0.
		sb.append("aid=").append(videoInfo.getVrsAlbumId())
				.append("&tvid=").append(videoInfo.getVrsTVId())
				.append("&vid=").append(encode(videoInfo.getVrsVId()))
				.append("&name=").append(encode(videoInfo.getVideoName()))
				.append("&stream=").append(videoInfo.getCurStream())
				.append("&pos=").append(videoInfo.getLagPostion())
				.append("&net=").append(netInfo == null ? "" : encode(String.valueOf(netInfo.getNetType())))
				.append("&wifi=").append(netInfo == null ? 0 : netInfo.getWifiStrength())
				.append("&player=").append(encode(playerType));
		callback.onGetPreportInfo(sb.toString());
	}

	private static String encode(String value) {
		try {
			// Null becomes "". Java requires UTF-8 support, so the catch only satisfies the
			// checked exception.
			return value == null ? "" : URLEncoder.encode(value, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			return "";
		}
	}
}
