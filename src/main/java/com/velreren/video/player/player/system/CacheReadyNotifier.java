package com.velreren.video.player.player.system;

import com.velreren.video.player.data.VideoInfo;

/**
 * Tells the preloader's pingback, on the main looper, that a video's cache is ready: its
 * preprocessing is over.
 */
class CacheReadyNotifier implements Runnable {
    private final AndroidPreloader preloader;
    private final VideoInfo video;

    CacheReadyNotifier(AndroidPreloader preloader, VideoInfo video) {
        this.preloader = preloader;
        this.video = video;
    }

    @Override
    public void run() {
        if (preloader.preloadListener != null) {
            preloader.preloadListener.onPreprocessEnd(null, video, null);
        }
    }
}
