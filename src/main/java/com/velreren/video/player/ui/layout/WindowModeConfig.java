package com.velreren.video.player.ui.layout;

/**
 * The layout settings a player window follows; the player's own config names none.
 */
public interface WindowModeConfig {
}
