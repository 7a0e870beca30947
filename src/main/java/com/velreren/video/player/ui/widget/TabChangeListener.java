package com.velreren.video.player.ui.widget;

/**
 * Hears a MyTabHost's tabs added or removed and its current tab changed.
 */
public interface TabChangeListener {
    void onTabCountChanged(int newTabCount);

    void onTabChanged(String newTabTag);
}
