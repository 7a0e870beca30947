package com.velreren.video.player.utils;

/**
 * Tells a ProgressTimer where playback stands.
 */
public interface ProgressListener {
    /**
     * @return the playback position in milliseconds
     */
    int onProgress();
}
