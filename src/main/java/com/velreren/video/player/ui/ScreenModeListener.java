package com.velreren.video.player.ui;

import com.velreren.video.player.QiyiVideoPlayer.ScreenMode;

/**
 * Hears the player switch between full screen and window.
 */
public interface ScreenModeListener {
    void onScreenModeChanged(ScreenMode screenMode);
}
