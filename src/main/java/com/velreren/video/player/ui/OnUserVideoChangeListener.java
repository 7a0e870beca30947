package com.velreren.video.player.ui;

import android.view.View;

import com.velreren.video.player.data.VideoInfo;

/**
 * Takes over a video switch the user asked for in the player (the player's host plays it).
 */
public interface OnUserVideoChangeListener {
    void onUserVideoChange(View playerView, VideoInfo video, String pstart, boolean fromStarDetailPage);
}
