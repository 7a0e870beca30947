package com.velreren.video.player.lib.ui;

/**
 * Hears a view's content shown or replaced.
 */
public interface ViewStateListener {
    void onViewShown();

    void onViewHidden();
}
