package com.velreren.video.ui.detail.overlay.common;

import com.velreren.video.player.lib.ScreenMode;

/**
 * Hears the state of the detail page's overlays (the control panel and its storage choice).
 */
public interface OverlayStateListener {
    /** The overlay went full screen (the player fills it) or back to the windowed player. */
    void onScreenModeChanged(ScreenMode mode);
}
