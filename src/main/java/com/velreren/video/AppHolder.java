package com.velreren.video;

import android.content.Context;

import com.velreren.video.project.Project;

/**
 * The app's context and the ids it is known by to the content server.
 */
public class AppHolder {
    private static final AppHolder sInstance = new AppHolder();

    public static AppHolder getInstance() {
        return sInstance;
    }

    public Context getContext() {
        return Project.get().getAppContext();
    }

    /**
     * The device's anonymous user id, which history and favourites are kept under before login.
     */
    public String getDeviceId() {
        return QiyiVideoClient.get().getDefaultUserId();
    }

    /**
     * The id the app is registered under with the content server.
     */
    public String getClientId() {
        return Project.get().getConfig().getVrsUUID();
    }
}
