/*
 * Keeps only the player type given to its constructor. Start, stop, release and the setters do
 * nothing, and getCacheUrl returns null for any video.
 */
package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;

/**
 * The preloader of a player type that caches nothing.
 */
public class EmptyPreloader implements Preloader {
    private final int type;

    public EmptyPreloader(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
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
        // Null for every video, since nothing is ever cached.
        return null;
    }
}
