/*
 * Holds a debug system property read for album detail code, and logs one debug line when the class
 * is first loaded.
 */
package com.velreren.video.player.lib2.utils;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SysPropUtils;

/**
 * System properties for debug purpose.
 */
public final class DetailDebugOptions {
	static {
		if (LogUtils.mIsDebug) {
			LogUtils.d("AlbumDetail/Debug/DetailDebugOptions", "allowDebug() returns true.");
		}
	}

	/**
	 * Nothing is cached; each call queries SysPropUtils again.
	 */
	public static String getEpisodeLostFlag() {
		return SysPropUtils.get("qiyi.test.detail.episodelost", "");
	}
}
