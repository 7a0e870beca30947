package com.velreren.video.player;

import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

/**
 * A player in a window leaves the keys to the screen around it.
 */
class WindowedScreenMode extends ScreenModeHandler {
    WindowedScreenMode(LayoutParams params) {
        super(params);
    }

    @Override
    QiyiVideoPlayer.ScreenMode getScreenMode() {
        return QiyiVideoPlayer.ScreenMode.WINDOWED;
    }

    @Override
    boolean isKeyEventAllowed(KeyEvent event) {
        return false;
    }
}
