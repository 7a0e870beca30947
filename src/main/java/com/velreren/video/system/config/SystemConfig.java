package com.velreren.video.system.config;

import com.velreren.video.QiyiApplication;
import com.velreren.video.system.preference.UserManager;

/**
 * The app's state as the screens ask for it without a Context.
 */
public class SystemConfig {
	private static final SystemConfig INSTANCE = new SystemConfig();

	public static SystemConfig getInstance() {
		return INSTANCE;
	}

	public boolean isLoggedIn() {
		return UserManager.isLogin(QiyiApplication.getAppContext());
	}
}
