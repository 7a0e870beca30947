// Stand-in for the third-party statistics SDK: accepts every event and records nothing.
package com.velreren.video.baidu;

import android.content.Context;

public class BaiduStat {
	private static final BaiduStat sInstance = new BaiduStat();

	public static BaiduStat get() {
		return sInstance;
	}

	public void init(Context context, String deviceId, int intervalSeconds, boolean send) {
	}

	public void onCountEvent(Context context, BaiduStatEvent event) {
	}

	public void onDurationEvent(Context context, BaiduStatEvent event) {
	}

	public void onStartEvent(Context context, BaiduStatEvent event) {
	}

	public void onEndEvent(Context context, BaiduStatEvent event) {
	}

	public void statServiceStartInFragment(Object fragment) {
	}

	public void statServiceEndInFragment(Object fragment) {
	}
}
