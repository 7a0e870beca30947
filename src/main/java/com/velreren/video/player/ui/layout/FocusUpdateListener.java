package com.velreren.video.player.ui.layout;

import android.view.View;

import com.velreren.video.player.lib.ui.OnFocusUpdateListener;

/**
 * The offline tab names the view that now takes focus: the tab's focus path leads to it.
 */
class FocusUpdateListener implements OnFocusUpdateListener {
    private final MenuPanel mPanel;

    FocusUpdateListener(MenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void onFocusUpdate(View view, boolean focusChanged) {
        mPanel.updateTabFocusPath(view);
    }
}
