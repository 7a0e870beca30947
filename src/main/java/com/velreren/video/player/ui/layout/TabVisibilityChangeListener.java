package com.velreren.video.player.ui.layout;

import com.velreren.video.player.ui.widget.MyTabHost;

/**
 * A tab hidden or shown again: the focus limits of the first and last visible tab follow.
 */
class TabVisibilityChangeListener implements MyTabHost.OnTabVisibilityChangeListener {
    private final MenuPanel mPanel;

    TabVisibilityChangeListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onTabVisibilityChanged(int visibleTabCount) {
        mPanel.onTabCountChanged(visibleTabCount);
    }
}
