package com.velreren.video.system.config;

import android.content.Context;

/**
 * Reads values kept in the app's system config (the "system_config" preferences).
 */
public class SystemConfigReader {
	/** The app store's apk download address, or null when none is kept. */
	public static String readApkDownloadUrl(Context context) {
		return context.getSharedPreferences("system_config", Context.MODE_PRIVATE).getString("apk_download_url", null);
	}
}
