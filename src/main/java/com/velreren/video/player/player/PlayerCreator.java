package com.velreren.video.player.player;

/**
 * Creates the players of a PlayerFactory.
 */
public interface PlayerCreator {
}
