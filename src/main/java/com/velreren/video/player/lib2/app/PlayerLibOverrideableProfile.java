/*
 * Combines the player library profile with the ability to hold overrides.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IPlayerLibProfile;

public interface PlayerLibOverrideableProfile
extends
        IPlayerLibProfile,
        OverrideableHolder {

}
