/*
 * Builds a multi-line text of client version, MAC address, device IP and DNS, each put into its
 * own localized format string.
 */
package com.velreren.video.ui.home.utils;

import android.content.Context;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.SysUtils;

public class QLocalHostUtils {

	public static String getLoaclHostInfo(Context cxt) {
		String version = SysUtils.getClientVersion(cxt);
		String mac = NetUtils.getMacAddress();
		String ip = QiyiVideoClient.get().getDeviceIp();
		String dns = SysUtils.getDNS();

	    String enter = "\n";
	    version = String.format(cxt.getString(R.string.feed_back_version), version + enter);
	    
		mac = String.format(cxt.getString(R.string.feed_back_mac), mac + enter);
		// Each part gets a trailing newline only when another part follows it; with an empty DNS
		// the IP line ends the text and the dns value is appended without formatting.
		if(StringUtils.isEmpty(dns)){
			ip = String.format(cxt.getString(R.string.feed_back_ip), ip);
		} else {
			ip = String.format(cxt.getString(R.string.feed_back_ip), ip + enter);
			dns = String.format(cxt.getString(R.string.feed_back_dns), dns);
		}

		return version + mac + ip + dns;
	}
	
}
