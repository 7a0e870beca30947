package com.velreren.video.player.ui.overlay.panels;

import android.view.View;

import com.velreren.video.player.ui.widget.tabhost.OnTabFocusChangedListener;
import com.velreren.video.utils.LogUtils;

class MenuTabFocusListener implements OnTabFocusChangedListener {
	final MenuPanel panel;
	MenuTabFocusListener(MenuPanel panel) {
		this.panel = panel;
	}
    /**
     * Notifies tab focus changed.
     * 
     * @param tabView
     *            the tab view whose focus changed
     */
    @Override
    public void onTabFocusChanged(final View tabView, boolean hasFocus) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/MenuPanel", ">> onTabFocusChanged, view=" + tabView + ", hasFocus=" + hasFocus);
        }
        // Set the NextFocusUp to the tab itself.
        tabView.setNextFocusUpId(tabView.getId());
    }
}
