package com.velreren.video.downloader.type;

import android.content.Context;

/** The offline downloader's settings: where it saves, the device id and the user's cookie its requests carry. */
public class OfflineDownloader {
	private static OfflineDownloader sInstance;
	private String path;
	private String uuid;
	private String cookie;

	public static synchronized OfflineDownloader getInstance(Context context, String name, String path, String uuid, String cookie) {
		if (sInstance == null) {
			sInstance = new OfflineDownloader();
			sInstance.path = path;
			sInstance.uuid = uuid;
			sInstance.cookie = cookie;
		}
		return sInstance;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public String getCookie() {
		return cookie;
	}
}
