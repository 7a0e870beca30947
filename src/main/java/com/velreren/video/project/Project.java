/*
 * Holds one AppConfig and the app context for the whole process. setupWithContext picks the config
 * class from a system property, prepares it and keeps it; getConfig hands it out and every
 * provider class reads through it.
 */
package com.velreren.video.project;

import android.content.Context;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.WatchTrack;

/**
 * Holds the project config that runs. The system property velreren.project names the device
 * config by its package under project.configs (e.g. "tcl.tvplus" for
 * project.configs.tcl.tvplus.DeviceAppConfig); without it the plain AppConfig runs.
 */
public class Project {
	public static final String PROPERTY_PROJECT = "velreren.project";
	private static final String CONFIGS_PACKAGE = "com.velreren.video.project.configs.";
	private static final Project gInstance = new Project();

	private Context mAppContext;
	private AppConfig mConfig;

	public static Project get() {
		return gInstance;
	}

	public static Project getInstance() {
		return gInstance;
	}

	public static void setupWithContext(Context appContext) {
		gInstance.mAppContext = appContext;
		// The order matters: the context is set before the config is published, and onStartup runs
		// before the WatchTrack observer is registered.
		AppConfig config = createConfig(System.getProperty(PROPERTY_PROJECT));
		config.setContext(appContext);
		gInstance.mConfig = config;
		config.onStartup();
		config.registerWatchTrackObserver(WatchTrack.get());
	}

	private static AppConfig createConfig(String project) {
		if (project == null || project.length() == 0) {
			return new AppConfig();
		}
		// For example, a property value of "abc.tv" gives CONFIGS_PACKAGE +
		// "abc.tv.DeviceAppConfig".
		String className = CONFIGS_PACKAGE + project + ".DeviceAppConfig";
		try {
			return (AppConfig) Class.forName(className).newInstance();
		} catch (Exception e) {
			LogUtils.e("Project", "no project config " + className, e);
			return new AppConfig();
		}
	}

	public Context getAppContext() {
		return mAppContext;
	}

	public synchronized AppConfig getConfig() {
		// Called before setupWithContext, this returns a plain AppConfig with no context and no
		// onStartup call. A later setup replaces it.
		if (mConfig == null) {
			mConfig = new AppConfig();
		}
		return mConfig;
	}

	public AppConfig getFactory() {
		return getConfig();
	}
}
