package com.velreren.video.player.ui.layout;

import com.velreren.video.widget.view.GridViewPager;

/**
 * The recommendations became focusable or not (items or none): the tab's focus path follows.
 */
class PageFocusableChangeListener implements GridViewPager.OnFocusableChangeListener {
    private final MenuPanel mPanel;

    PageFocusableChangeListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onFocusableChange(boolean focusable) {
        mPanel.updateTabFocusPath(mPanel.focusedView);
    }
}
