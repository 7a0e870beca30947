package com.velreren.video.player.utils;

/**
 * The player's fixed settings.
 */
public class PlayerConfig {
    /**
     * Offline copies play from local storage.
     */
    public static boolean isLocalPlayEnabled() {
        return true;
    }
}
