/*
 * Handles clicks on the detail page's play window with the same branching as the panel listener's
 * show callback. With window playback enabled it reacts to the current status; otherwise it opens
 * the play page for the current album.
 */
package com.velreren.video.player;

import com.velreren.video.player.ui.overlay.panels.PanelCallback;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayNavigator;

class AlbumDetailPlayWindowListener implements PanelCallback {

    final AlbumDetailActivity activity;
    
    AlbumDetailPlayWindowListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayWindowClick() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onPlayWindowClick");
        }
        
        if (activity.mEnableWindowPlay) {
            // Status 4 goes to the player's error click, and nothing happens if no player exists
            // yet. Status 5 or 2 replays, and any other status goes full screen.
            if (activity.mCurStatus == 4) {
                if (activity.mPlayer != null) {
                    activity.mPlayer.onErrorClicked();
                }
            } else {
                if (activity.mCurStatus == 5 || activity.mCurStatus == 2) {
                    activity.replay();
                } else {
                    activity.switchToFullScreen();
                }
            }
        } else {
            String buySource = activity.getIntent().getStringExtra("buy_source");
            String from = activity.getIntent().getStringExtra("tab_source");
            PlayNavigator.startPlay(activity, activity.mCurVideoData.getAlbum(), activity.mFrom, false, buySource, from);
        }
    }

}
