/*
 * Applies layout parameters supplied by the player to the given player view. It does nothing when
 * the view passed at construction was null.
 */
package com.velreren.video.player;

import android.view.ViewGroup;

import com.velreren.sdk.player.OnUpdateLayoutListener;
import com.velreren.video.player.ui.widget.QiyiPlayerView;

/**
 * 设置播放view布局监听器
 * 
 */
class LayoutUpdateListener implements OnUpdateLayoutListener {

    private QiyiPlayerView playerView;

    public LayoutUpdateListener(QiyiPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onUpdateLayout(ViewGroup.LayoutParams lp) {
        if (playerView != null) {
            playerView.setLayoutParams(lp);
        }
    }

}
