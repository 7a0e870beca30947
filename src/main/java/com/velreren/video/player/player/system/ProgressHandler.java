package com.velreren.video.player.player.system;

import com.velreren.video.player.utils.ProgressListener;

/**
 * Gives the adapter's progress timer the video player's position.
 */
class ProgressHandler implements ProgressListener {
    private final AndroidPlayerAdapter adapter;

    ProgressHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int onProgress() {
        return adapter.videoPlayer.getCurrentPosition();
    }
}
