/*
 * Keeps the PlayerStrategy it is built with, for the PlayerCreator it implements; it holds no
 * other state.
 */
package com.velreren.video.player.app;

import com.velreren.video.player.player.PlayerCreator;

/**
 * Creates players through a PlayerStrategy.
 */
class DefaultPlayerCreator implements PlayerCreator {
    private final PlayerStrategy strategy;

    DefaultPlayerCreator(PlayerStrategy strategy) {
        this.strategy = strategy;
    }
}
