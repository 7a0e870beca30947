/*
 * Runnable holding an episode count and a 0-based current index: it shows the panel, then toasts
 * the 1-based position out of the count.
 */
package com.velreren.video.player.ui.layout;

import android.content.res.Resources;

import com.velreren.video.R;
import com.velreren.video.player.toast.PlayerToast;

/**
 * Spoken "choose episode": opens the menu and says which episode plays of how many.
 */
class EpisodeRangeAction implements Runnable {
    private final AbsMenuPanel mPanel;
    private final int mCount;
    private final int mCurrentIndex;
    private final Resources mResources;

    EpisodeRangeAction(AbsMenuPanel panel, int count, int currentIndex, Resources resources) {
        mPanel = panel;
        mCount = count;
        mCurrentIndex = currentIndex;
        mResources = resources;
    }

    @Override
    public void run() {
        mPanel.show();
        // Example: current index 2 of 10 episodes gives the string arguments 3 and 10.
        PlayerToast.show(mPanel.getContext(), mResources.getString(R.string.menu_episode_range, mCurrentIndex + 1, mCount));
    }
}
