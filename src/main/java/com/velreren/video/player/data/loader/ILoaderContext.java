package com.velreren.video.player.data.loader;

import android.content.Context;

import com.velreren.video.QiyiVideoClient;

/**
 * What the loaders' jobs need to know of the user and device.
 */
public interface ILoaderContext {
    Context getContext();

    boolean isLogin();

    String getCookie();

    String getClientId();

    String getVrsUUID();

    /**
     * The id history is kept under for a user who has not logged in: the client's default one.
     */
    default String getDefaultUserId() {
        return QiyiVideoClient.get().getDefaultUserId();
    }
}
