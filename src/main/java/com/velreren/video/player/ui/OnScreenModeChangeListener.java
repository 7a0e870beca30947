/*
 * Callback that receives a QiyiVideoPlayer.ScreenMode value when the screen mode changes.
 */
package com.velreren.video.player.ui;

import com.velreren.video.player.QiyiVideoPlayer;

public interface OnScreenModeChangeListener {
    void onScreenModeChanged(QiyiVideoPlayer.ScreenMode mode);
}
