package com.velreren.video.project;

/**
 * Hands out the one project config (see Project) under the names its callers use.
 */
public class PlayerConfigProvider {
	private static final PlayerConfigProvider gInstance = new PlayerConfigProvider();

	public static PlayerConfigProvider getInstance() {
		return gInstance;
	}

	public static PlayerConfigProvider get() {
		return gInstance;
	}

	public static AppConfig getConfig() {
		return Project.get().getConfig();
	}

	public static AppConfig getDeviceProfile() {
		return getConfig();
	}

	public static PlayerSettings getPlayerSettings() {
		return getConfig();
	}

	public PlayerSettings getSettings() {
		return getConfig();
	}

	public AppConfig getTheme() {
		return getConfig();
	}
}
