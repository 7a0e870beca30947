package com.velreren.video.player.feature;

/**
 * The player's optional features. The native player's log exists only once its library is loaded;
 * this build plays on the system player and loads none, so there is no log (null).
 */
public class PlayerFeatureManager {
    private static final PlayerFeatureManager sInstance = new PlayerFeatureManager();

    public static PlayerFeatureManager getInstance() {
        return sInstance;
    }

    public String getPumaLog() {
        return null;
    }
}
