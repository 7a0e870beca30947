/*
 * Lets a profile take builder overrides and later drop them all.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.OverrideableBuilder;

public interface OverrideableHolder {

    void addOverrides(OverrideableBuilder builder);

    void clearOverrides();

}
