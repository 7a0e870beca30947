/*
 * Every getter returns Project.get().getConfig(), so all three names give the same AppConfig
 * instance that Project holds.
 */
package com.velreren.video.project;

/**
 * Hands out the one project config (see Project).
 */
public class ProjectManager {
	private static final ProjectManager gInstance = new ProjectManager();

	public static ProjectManager getInstance() {
		return gInstance;
	}

	public AppConfig getConfig() {
		return Project.get().getConfig();
	}

	public AppConfig getProjectConfig() {
		return getConfig();
	}

	public AppConfig getProject() {
		return getConfig();
	}
}
