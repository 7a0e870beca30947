/*
 * Keeps the PlayerStrategy it is constructed with, for the PreloaderFactory it implements; it has
 * no other state.
 */
package com.velreren.video.player.app;

import com.velreren.video.player.player.PreloaderFactory;

/**
 * Creates preloaders through a PlayerStrategy.
 */
class DefaultPreloaderFactory implements PreloaderFactory {
    private final PlayerStrategy strategy;

    DefaultPreloaderFactory(PlayerStrategy strategy) {
        this.strategy = strategy;
    }
}
