package com.velreren.video.player.ui.layout;

import android.view.View;

import com.velreren.video.widget.episode.EpisodeListView;

/**
 * An episode chosen in the menu panel: the player plays it (by its 1-based play order).
 */
class EpisodeClickListener implements EpisodeListView.OnEpisodeClickListener {
    private final MenuPanel mPanel;

    EpisodeClickListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onEpisodeClick(View view, int index) {
        mPanel.notifyVideoChange(index + 1);
    }
}
