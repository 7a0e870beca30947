/*
 * Relays drags of the live bar. Start and stop set the owner's seeking flag and report its
 * progress, while each user change is scaled to milliseconds, capped and passed on.
 */
package com.velreren.video.player.ui.widget;

import com.velreren.video.player.project.ui.IProgressBar;
import com.velreren.video.player.project.ui.ProgressListener;

/**
 * Turns the user's dragging of the live seek bar (in seconds) into seek calls in milliseconds,
 * never past the seekable end.
 */
class SeekChangeListener implements ProgressListener {
    private final LiveTimedSeekBar owner;

    SeekChangeListener(LiveTimedSeekBar owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(IProgressBar bar, int progress, boolean fromUser) {
        // Progress set by code is not echoed back as a seek.
        if (!fromUser) {
            return;
        }
        int position = progress * 1000;
        if (owner.maxSeekableProgress > 0 && position > owner.maxSeekableProgress) {
            // With a cap of 90500 ms, a drag to 95 s gives 95000, which is held at 90500, and the
            // bar shows 90 s; a cap of 0 or less means none.
            position = owner.maxSeekableProgress;
            owner.seekBar.setProgress(position / 1000);
        }
        if (owner.userSeekListener != null) {
            owner.userSeekListener.onProgressChanged(owner, position);
        }
    }

    @Override
    public void onStartTrackingTouch(IProgressBar bar) {
        owner.seeking = true;
        if (owner.userSeekListener != null) {
            owner.userSeekListener.onSeekBegin(owner, owner.getProgress());
        }
    }

    @Override
    public void onStopTrackingTouch(IProgressBar bar) {
        owner.seeking = false;
        if (owner.userSeekListener != null) {
            owner.userSeekListener.onSeekEnd(owner, owner.getProgress());
        }
    }
}
