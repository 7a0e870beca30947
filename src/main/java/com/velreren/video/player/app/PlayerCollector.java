package com.velreren.video.player.app;

/**
 * Collects a playback session's statistics; endSession() ends the session.
 */
public class PlayerCollector {
    public void endSession() {
    }
}
