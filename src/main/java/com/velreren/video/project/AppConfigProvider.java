package com.velreren.video.project;

/**
 * Hands out the one project config (see Project) under the names its callers use.
 */
public class AppConfigProvider {
	private static final AppConfigProvider gInstance = new AppConfigProvider();

	public static AppConfigProvider getInstance() {
		return gInstance;
	}

	public AppConfig getConfig() {
		return Project.get().getConfig();
	}

	public AppConfig getAppConfig() {
		return getConfig();
	}

	public AppConfig getUiConfig() {
		return getConfig();
	}
}
