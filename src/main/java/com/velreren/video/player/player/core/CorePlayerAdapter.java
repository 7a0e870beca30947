/*
 * Answers as player type 3 but plays nothing: every control call returns at once, every query
 * reports an idle player, and only release reaches the base adapter.
 */
package com.velreren.video.player.player.core;

import com.velreren.video.player.player.PlayerAdapter;

/**
 * Stand-in for the native core player (type 3): it plays nothing and stays idle.
 */
public class CorePlayerAdapter extends PlayerAdapter {
    public CorePlayerAdapter() {
        super(false);
    }

    @Override
    public int getPlayerType() {
        return 3;
    }

    @Override
    public void prepareAsync() {
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        // The one call passed on, so the base adapter's release handling still runs for this type.
        onRelease();
    }

    @Override
    public void seekTo(int ms) {
    }

    @Override
    public void switchBitStream(int bitStream) {
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        // -1 rather than 0, the same value VideoPlayer reports for a duration not known yet, while
        // position and buffer percentage stay 0.
        return -1;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public boolean isAdPlaying() {
        return false;
    }

    @Override
    public boolean isInPlaybackState() {
        return false;
    }

    @Override
    public boolean isPaused() {
        return false;
    }

    @Override
    public int getAdCountDown() {
        return 0;
    }

    @Override
    public boolean isFeatureSupported(int feature) {
        return false;
    }
}
