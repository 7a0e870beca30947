package com.velreren.video.player.ui;

import android.view.View;

/**
 * Hears the user drag the seek bar (progress in milliseconds).
 */
public interface SeekBarListener {
    void onSeekBegin(View v, int progress);

    void onSeekProgress(View v, int progress);

    void onSeekEnd(View v, int progress);
}
