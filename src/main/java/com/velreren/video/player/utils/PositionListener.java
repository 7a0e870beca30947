package com.velreren.video.player.utils;

/**
 * Hears playback reach a position registered with a ProgressTimer.
 */
public interface PositionListener {
    void onPosition(int position);
}
