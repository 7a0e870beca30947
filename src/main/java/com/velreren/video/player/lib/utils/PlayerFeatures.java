package com.velreren.video.player.lib.utils;

/**
 * The player's feature switches; extra (test) items in the offline lists are off in this build.
 */
public class PlayerFeatures {
    public static boolean isExtraItemsEnabled() {
        return false;
    }
}
