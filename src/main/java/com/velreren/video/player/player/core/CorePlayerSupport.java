package com.velreren.video.player.player.core;

/**
 * Stand-in for the native core player's support check: this build has no native core.
 */
public class CorePlayerSupport {
    public static boolean isSupported() {
        return false;
    }
}
