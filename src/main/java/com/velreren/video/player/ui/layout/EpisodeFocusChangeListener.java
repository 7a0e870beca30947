/*
 * On focus gain, records the focused episode's index in the panel, with page -1 setting it apart
 * from the page-and-position pairs GalleryPageViewListener stores; losing focus changes nothing.
 */
package com.velreren.video.player.ui.layout;

import android.view.View;

import com.velreren.video.widget.episode.EpisodeListView;

/**
 * Remembers the episode last in focus.
 */
class EpisodeFocusChangeListener implements EpisodeListView.OnEpisodeFocusChangeListener {
    private final MenuPanel mPanel;

    EpisodeFocusChangeListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onEpisodeFocusChange(View view, int index, boolean hasFocus) {
        if (hasFocus) {
            mPanel.lastFocusedPage = -1;
            mPanel.lastFocusedPosition = index;
        }
    }
}
