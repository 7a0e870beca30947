package com.velreren.video.player.ui;

/**
 * Told each time the player's state (PlayerController.STATE_*) changes.
 */
public interface PlaybackCallback {
    void onPlaybackStateChanged(int state);
}
