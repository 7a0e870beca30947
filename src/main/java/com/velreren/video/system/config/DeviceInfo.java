/*
 * Singleton that answers whether user login is supported by asking the project config on each
 * call, so nothing is cached.
 */
package com.velreren.video.system.config;

import com.velreren.video.project.Project;

/**
 * What this device's configuration offers.
 */
public class DeviceInfo {
	private static final DeviceInfo INSTANCE = new DeviceInfo();

	public static DeviceInfo getInstance() {
		return INSTANCE;
	}

	public boolean isLoginSupported() {
		return Project.get().getConfig().isSupportUserLogin();
	}
}
