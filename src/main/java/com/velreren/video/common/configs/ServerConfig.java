package com.velreren.video.common.configs;

/**
 * Server-side settings the client keeps: the channels shown as home tiles, in tile order, and the
 * debug switch of the content API.
 */
public class ServerConfig {
	public static final int[] TILE_INDEX_CHANNEL_ID = new int[] { 1, 2, 6, 4, 15, 3, 7 };

	public static boolean isTVApiDebugEnabled() {
		return false;
	}

	/** The channel image for a home tile; the server hands one image for every size. */
	public static String getChannelTabUrlForHome(String url, boolean isHome) {
		return url;
	}
}
