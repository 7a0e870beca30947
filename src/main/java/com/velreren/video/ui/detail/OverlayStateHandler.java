package com.velreren.video.ui.detail;

import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.ui.detail.overlay.common.OverlayStateListener;

/**
 * The overlay left or entered full screen: the page and its player follow.
 */
class OverlayStateHandler implements OverlayStateListener {
    final AlbumDetailActivity activity;

    OverlayStateHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenModeChanged(ScreenMode mode) {
        activity.screenMode = mode;
        if (activity.player != null) {
            activity.player.changeScreenMode(mode);
        }
    }
}
