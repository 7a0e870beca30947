package com.velreren.video.player.event;

/**
 * Hears the player page's lifecycle and network events.
 */
public interface ActivityEventListener {
    void onActivityEvent(ActivityEvent event);
}
