/*
 * Starts window playback after an upward scroll ends with a result below 2, by posting a task to
 * the activity handler.
 */
package com.velreren.video.player;

import com.velreren.video.player.ui.widget.views.OverlayScrollView;

class AlbumDetailPlayerViewListener implements OverlayScrollView {

    final AlbumDetailActivity activity;
    
    AlbumDetailPlayerViewListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStart(int direction, int step) {
    }

    @Override
    public void onScrollEnd(int direction, int result) {
        if (direction == android.view.View.FOCUS_UP && result < 2 && activity.mEnableWindowPlay) {
            // Acts only when the window is visible and no player exists yet, so a running player
            // is not restarted.
            if (!activity.mDetailView.isPlayWindowHidden() && activity.mPlayer == null) {
                activity.mHandler.post(new AlbumDetailDelayedLoad(this));
            }
        }
    }
}
