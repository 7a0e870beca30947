package com.velreren.video;

import android.content.Context;

import com.velreren.video.project.Project;

/**
 * The app-wide state under the name the home screens use; QiyiVideoClient holds it.
 */
public class AppConfig {
	private static final AppConfig gInstance = new AppConfig();
	private boolean mHomeActive = false;

	public static AppConfig getInstance() {
		return gInstance;
	}

	public static AppConfig get() {
		return gInstance;
	}

	public Context getContext() {
		return QiyiVideoClient.get().getApplicationContext();
	}

	public Context getApplicationContext() {
		return getContext();
	}

	public String getDeviceId() {
		return Project.get().getConfig().getVrsUUID();
	}

	/** What the app-store SDK is given at init to know this client by: the device id. */
	public String getAppStoreParam() {
		return getDeviceId();
	}

	public long getStartupTime() {
		return QiyiVideoClient.get().getStartTime();
	}

	public boolean hasSentStartupPingback() {
		return QiyiVideoClient.get().hasSendStartPingback();
	}

	public void setStartupPingbackSent(boolean sent) {
		QiyiVideoClient.get().setSendStartPingback(sent);
	}

	public void setHomeActive(boolean active) {
		mHomeActive = active;
	}

	public void register(Object subscriber, String receiveMethodName) {
		QiyiVideoClient.get().registerSubscriber(subscriber, receiveMethodName);
	}

	public void unregister(Object subscriber) {
		QiyiVideoClient.get().unregisterSubscriber(subscriber);
	}
}
