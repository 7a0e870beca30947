package com.velreren.video.player.ui.layout;

/**
 * A part of the player's layout that the overlay lays out with the others.
 */
public interface LayoutCallback {
}
