package com.velreren.video.player.player;

/**
 * Creates the preloaders of a PlayerFactory.
 */
public interface PreloaderFactory {
}
