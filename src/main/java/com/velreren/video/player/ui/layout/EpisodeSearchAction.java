/*
 * Runnable that steps one episode back or forward from a 0-based current index and asks the panel
 * to play the target by its 1-based play order; out of range it toasts the first- or last-episode
 * message with the album name.
 */
package com.velreren.video.player.ui.layout;

import com.velreren.video.R;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.toast.PlayerToast;

/**
 * Spoken "previous" or "next episode": plays it, or says there is none that way.
 */
class EpisodeSearchAction implements Runnable {
    private final AbsMenuPanel mPanel;
    private final VideoItem mVideo;
    private final int mCurrentIndex;
    private final int mCount;
    private final EpisodeSearchDirection mDirection;

    EpisodeSearchAction(AbsMenuPanel panel, VideoItem video, int currentIndex, int count,
            EpisodeSearchDirection direction) {
        mPanel = panel;
        mVideo = video;
        mCurrentIndex = currentIndex;
        mCount = count;
        mDirection = direction;
    }

    @Override
    public void run() {
        // PREV steps by -1; any other direction steps by +1.
        int target = mCurrentIndex + (mDirection == EpisodeSearchDirection.PREV ? -1 : 1);
        // Example: index 0 with PREV gives -1 and the first-episode message; index 4 of 5 with
        // NEXT gives 5 and the last-episode message.
        if (target < 0 || target >= mCount) {
            PlayerToast.show(mPanel.getContext(), mPanel.getResources().getString(
                    target < 0 ? R.string.menu_episode_first : R.string.menu_episode_last, mVideo.getAlbumName()));
        } else {
            mPanel.notifyVideoChange(target + 1);
        }
    }
}
