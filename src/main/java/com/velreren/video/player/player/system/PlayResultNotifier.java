/*
 * Posted as a Runnable carrying a video and its preprocessing result; when run it hands both to
 * the preloader's preloadListener, with a null player.
 */
package com.velreren.video.player.player.system;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobResult;

/**
 * Tells the preloader's pingback, on the main looper, how a video's preprocessing ended.
 */
class PlayResultNotifier implements Runnable {
    private final AndroidPreloader preloader;
    private final VideoInfo video;
    private final JobResult result;

    PlayResultNotifier(AndroidPreloader preloader, VideoInfo video, JobResult result) {
        this.preloader = preloader;
        this.video = video;
        this.result = result;
    }

    @Override
    public void run() {
        // The listener is read when this runs, not when it is built, so a listener cleared in
        // between is skipped.
        if (preloader.preloadListener != null) {
            preloader.preloadListener.onPreprocessEnd(null, video, result);
        }
    }
}
