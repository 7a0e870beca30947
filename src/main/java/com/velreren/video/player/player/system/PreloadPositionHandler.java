/*
 * When its position is reached and the adapter has a next video, starts the preloader for the
 * adapter's player type on that video.
 */
package com.velreren.video.player.player.system;

import com.velreren.video.player.player.PushController;
import com.velreren.video.player.utils.PositionListener;

/**
 * Near the end of the current video, starts caching the next one.
 */
class PreloadPositionHandler implements PositionListener {
    private final AndroidPlayerAdapter adapter;

    PreloadPositionHandler(AndroidPlayerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPosition(int position) {
        if (adapter.next.video != null) {
            // PushController returns the same preloader for a type each time, creating it on first
            // request; the start given is -1 whatever position was reported.
            PushController.getInstance().getPreloader(adapter.getPlayerType()).start(adapter.next.video, -1);
        }
    }
}
