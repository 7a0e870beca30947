/*
 * Reports whether a network is available by passing the context to NetUtils.isNetworkAvailable.
 */
package com.velreren.video.project.configs.tcl.tvplus.utils;

import android.content.Context;

import com.velreren.video.utils.NetUtils;

public class InternetUtils {
	public static boolean hasInternet(Context context) {
		return NetUtils.isNetworkAvailable(context);
	}
}
