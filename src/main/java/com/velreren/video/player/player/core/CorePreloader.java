package com.velreren.video.player.player.core;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.player.Pingback;
import com.velreren.video.player.player.Preloader;
import com.velreren.video.player.player.PrepareSyncCallback;

/**
 * Stand-in for the native core player's preloader (type 3): caches nothing.
 */
public class CorePreloader implements Preloader {
    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void setCallback(PrepareSyncCallback callback) {
    }

    @Override
    public void setPingback(Pingback pingback) {
    }

    @Override
    public void start(VideoInfo video, int start) {
    }

    @Override
    public void stop(VideoInfo video) {
    }

    @Override
    public void release() {
    }

    @Override
    public String getCacheUrl(VideoInfo video) {
        return null;
    }
}
