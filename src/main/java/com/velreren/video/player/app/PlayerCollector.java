package com.velreren.video.player.app;

/**
 * Collects a playback session's statistics; b() ends the session.
 */
public class PlayerCollector {
    public void b() {
    }
}
