/*
 * The full-screen mode of the player: it reports FULLSCREEN and lets every key event through to
 * the player, where the windowed mode lets none through.
 */
package com.velreren.video.player;

import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

class FullScreenMode extends ScreenModeHandler {
    FullScreenMode(LayoutParams params) {
        super(params);
    }

    @Override
    QiyiVideoPlayer.ScreenMode getScreenMode() {
        return QiyiVideoPlayer.ScreenMode.FULLSCREEN;
    }

    @Override
    boolean isKeyEventAllowed(KeyEvent event) {
        return true;
    }
}
