package com.velreren.video.player.player.system;

/**
 * Hears an AdPlayer move to its next ad and finish its ads.
 */
public interface AdCallback {
    void onAdSwitched(AdPlayer player);

    void onAdCompleted(AdPlayer player);
}
