/*
 * Item listener for the recommendation grid: a click asks the panel to play the adapter's item at
 * that position, and a selection stores the current page and position as the last focus.
 */
package com.velreren.video.player.ui.layout;

import android.view.View;
import android.widget.AdapterView;

import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.widget.IPageViewListener;

/**
 * A recommendation chosen in the menu panel plays; the one in focus is remembered.
 */
class GalleryPageViewListener implements IPageViewListener {
    private final MenuPanel mPanel;

    GalleryPageViewListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's items must be VideoItem objects, or this cast throws.
        mPanel.notifyVideoChange((VideoItem) parent.getAdapter().getItem(position));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        mPanel.lastFocusedPage = mPanel.pager.getCurrentItem();
        mPanel.lastFocusedPosition = position;
    }
}
