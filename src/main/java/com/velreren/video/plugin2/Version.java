/*
 * Builds the plugin's version string from two hard-coded parts, a header version and an SVN
 * number, joined by a dot.
 */
package com.velreren.video.plugin2;

import com.velreren.video.utils.LogUtils;

/**
 * 版本号.<br>
 * [Header Version].[SVN Version]
 */
public class Version {

    public static String getVersionName() {
		// With the constants below this yields 1.64.0.52393.
		String VersionName = getHeaderVersion() + "." + getSvnVersion();
		
		if (LogUtils.mIsDebug) {
		    LogUtils.d("Version", "getVersionName: " + VersionName);
		}
		
		return VersionName;
	}
	
	public static String getHeaderVersion() {
		return "1.64.0";
	}
	
	/**
	 * 取SVN版本号.
	 */
	public static String getSvnVersion() {
		return "52393";
	}
}
