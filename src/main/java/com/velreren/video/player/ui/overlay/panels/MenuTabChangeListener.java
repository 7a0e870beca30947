/*
 * Switches the menu panel's visible content when a tab is selected. The content at that position
 * is shown, and its focusable view is set to move focus up into the tab strip. If the recommend
 * tab was chosen, a pending recommendation notice is sent. The previously shown content is then
 * hidden, and the new holder is remembered as current.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.video.player.AlbumCache;
import com.velreren.video.player.ui.overlay.contents.ContentHolder;
import com.velreren.video.player.ui.widget.tabhost.OnTabChangedListener;
import com.velreren.video.utils.LogUtils;

class MenuTabChangeListener implements OnTabChangedListener {
	final MenuPanel panel;
	MenuTabChangeListener(MenuPanel panel) {
		this.panel = panel;
	}
    /**
     * Notifies tab changed.
     * 
     * @param position
     *            the position of the selected tab
     */
    @Override
    public void onTabChanged(int position) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/MenuPanel", ">> onTabChanged, position=" + position);
        }
        ContentHolder currentHolder = panel.mContentHolderList.get(position);
        currentHolder.getContent().show();
        currentHolder.getContent().getFocusableView()
                .setNextFocusUpId(android.R.id.tabs);

        // The notice is sent only when recommendPending is set; otherwise selecting the recommend
        // tab just shows its content.
        if (AlbumCache.RECOMMEND_TAG.equals(currentHolder.getTag())) {
            if (panel.recommendPending) {
                panel.notifyRecommendShow();
            }
        }

        // hide the previously shown content
        if (panel.currentContentHolder != null) {
            panel.currentContentHolder.getContent().hide();
        }
        panel.currentContentHolder = currentHolder;
    }
}
