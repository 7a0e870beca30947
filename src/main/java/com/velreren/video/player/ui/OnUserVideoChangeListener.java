package com.velreren.video.player.ui;

import android.view.View;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoInfo;

public interface OnUserVideoChangeListener {
    void onVideoChange(View eventSender, IVideo video, String pstart);

    void onVideoChange(View eventSender, int episodePlayOrder);

    /**
     * The player's name for the same switch; the star detail page flag is not passed on.
     */
    default void onUserVideoChange(View playerView, VideoInfo video, String pstart, boolean fromStarDetailPage) {
        onVideoChange(playerView, video, pstart);
    }
}
