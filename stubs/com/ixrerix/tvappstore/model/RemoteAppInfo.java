// Stand-in for the app-store SDK (com.ixrerix.tvappstore): an app the store advertises; here an
// app installed on this device, named by its package, its picture being its own icon.
package com.ixrerix.tvappstore.model;

public class RemoteAppInfo {
	private final String mAppId;
	private final String mAdvImgUrl;

	public RemoteAppInfo(String appId, String advImgUrl) {
		mAppId = appId;
		mAdvImgUrl = advImgUrl;
	}

	public String getAppId() {
		return mAppId;
	}

	public String getAdvImgUrl() {
		return mAdvImgUrl;
	}

	@Override
	public String toString() {
		return "RemoteAppInfo[" + mAppId + "]";
	}
}
