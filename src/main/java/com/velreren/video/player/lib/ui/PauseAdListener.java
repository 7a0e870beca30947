package com.velreren.video.player.lib.ui;

/**
 * Hears the ad picture shown while playback is paused appear and go.
 */
public interface PauseAdListener {
    void onPauseAdShow(int adId, String url);

    void onPauseAdHide(int adId, String url);
}
