package com.velreren.video.player.player.system;

import com.velreren.video.player.utils.PositionListener;

/**
 * At the video's end position (before its tail), plays the next video or stops.
 */
class StopSelfPositionHandler implements PositionListener {
    private final AndroidPlayerAdapter adapter;

    StopSelfPositionHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPosition(int position) {
        if (adapter.shouldPlayNext()) {
            adapter.doPlayNext();
        } else {
            adapter.stop();
        }
    }
}
