/*
 * Two display modes for the player: full screen or windowed.
 */
package com.velreren.video.player.lib;

public enum ScreenMode {
    FULLSCREEN, WINDOWED;
}
