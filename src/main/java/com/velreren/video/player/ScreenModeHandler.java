package com.velreren.video.player;

import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;

/**
 * One screen mode of the player: the layout it gives the player view and the keys it lets
 * through to the player.
 */
abstract class ScreenModeHandler {
    private final LayoutParams mParams;

    ScreenModeHandler(LayoutParams params) {
        mParams = params;
    }

    abstract QiyiVideoPlayer.ScreenMode getScreenMode();

    abstract boolean isKeyEventAllowed(KeyEvent event);

    void apply(QiyiVideoPlayer player) {
        if (player.getPlayerView() != null && mParams != null) {
            player.getPlayerView().setLayoutParams(mParams);
        }
    }
}
