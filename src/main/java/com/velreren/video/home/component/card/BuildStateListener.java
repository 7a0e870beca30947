/*
 * Listener that each ChannelListCard registers with the home event dispatcher. On event 1 it moves
 * the card's buildState to UI_BUILD_UPDATE, so later main-thread builds take the update path. It
 * returns true for every event.
 */
package com.velreren.video.home.component.card;

import com.velreren.video.home.controller.EventListener;
import com.velreren.video.utils.LogUtils;

class BuildStateListener implements EventListener {
    final ChannelListCard card;

    BuildStateListener(ChannelListCard card) {
        this.card = card;
    }

    @Override
    public boolean onEvent(int event, Object param) {
        switch (event) {
        case 1:
            if (LogUtils.mIsDebug) {
                LogUtils.d(card.logTag, "page build all completed");
            }
            card.buildState = AndroidCard.UIBuildState.UI_BUILD_UPDATE;
            break;
        default:
            break;
        }

        return true;
    }
}
