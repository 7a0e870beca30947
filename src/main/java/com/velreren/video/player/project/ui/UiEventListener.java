package com.velreren.video.player.project.ui;

import android.view.View;

import com.velreren.video.player.data.VideoInfo;

/**
 * Hears the user replay the video or change to another one.
 */
public interface UiEventListener {
    void onReplay(View v);

    void onVideoChange(View v, VideoInfo video, String secondarySource, boolean fromStarDetailPage);
}
