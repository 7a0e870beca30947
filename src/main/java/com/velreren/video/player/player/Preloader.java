package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;

/**
 * Caches a video ahead of its playback and hands out the cached address.
 */
public interface Preloader {
    int getType();

    void setCallback(PrepareSyncCallback callback);

    void setPingback(Pingback pingback);

    void start(VideoInfo video, int start);

    void stop(VideoInfo video);

    void release();

    String getCacheUrl(VideoInfo video);
}
