package com.velreren.video.player.ui.layout;

import com.velreren.video.R;
import com.velreren.video.player.toast.PlayerToast;

/**
 * An episode command for a video without episodes: says there are none.
 */
class NoEpisodeAction implements Runnable {
    private final AbsMenuPanel mPanel;

    NoEpisodeAction(AbsMenuPanel panel) {
        mPanel = panel;
    }

    @Override
    public void run() {
        PlayerToast.show(mPanel.getContext(), mPanel.getResources().getString(R.string.menu_episode_nodata));
    }
}
