/*
 * Combines the hybrid player profile with the ability to hold overrides.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IHybridProfile;

public interface HybridOverrideableProfile
extends
        IHybridProfile,
        OverrideableHolder {

}
