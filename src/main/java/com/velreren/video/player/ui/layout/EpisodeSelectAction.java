/*
 * Runnable that plays a chosen 0-based episode by its 1-based play order, unless it equals the
 * current index, in which case it only toasts that the episode is playing.
 */
package com.velreren.video.player.ui.layout;

import android.content.res.Resources;

import com.velreren.video.R;
import com.velreren.video.player.toast.PlayerToast;

/**
 * Spoken "episode N": plays that episode, or says it is already playing.
 */
class EpisodeSelectAction implements Runnable {
    private final AbsMenuPanel mPanel;
    private final int mIndex;
    private final int mCurrentIndex;
    private final Resources mResources;

    EpisodeSelectAction(AbsMenuPanel panel, int index, int currentIndex, Resources resources) {
        mPanel = panel;
        mIndex = index;
        mCurrentIndex = currentIndex;
        mResources = resources;
    }

    @Override
    public void run() {
        // Example: index 3 while 3 plays toasts episode 4 as playing; index 5 asks for play order
        // 6.
        if (mIndex == mCurrentIndex) {
            PlayerToast.show(mPanel.getContext(), mResources.getString(R.string.menu_episode_playing, mIndex + 1));
        } else {
            mPanel.notifyVideoChange(mIndex + 1);
        }
    }
}
