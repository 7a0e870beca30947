package com.velreren.video.project;

/**
 * Hands out the one project config (see Project).
 */
public class ProjectConfig {
	private static final ProjectConfig gInstance = new ProjectConfig();

	public static ProjectConfig getInstance() {
		return gInstance;
	}

	public AppConfig getConfig() {
		return Project.get().getConfig();
	}

	public AppConfig getProjectInfo() {
		return getConfig();
	}
}
