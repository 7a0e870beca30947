package com.velreren.video.player.ui.layout;

import android.view.View;
import android.widget.TextView;

/**
 * The episode title's height changed: the episode list below it is laid out again.
 */
class EpisodeLayoutChangeListener implements View.OnLayoutChangeListener {
    private final MenuPanel mPanel;

    EpisodeLayoutChangeListener(MenuPanel panel, TextView title) {
        mPanel = panel;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        if (bottom - top != oldBottom - oldTop && mPanel.episodeList != null) {
            mPanel.episodeList.requestLayout();
        }
    }
}
