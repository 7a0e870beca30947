package com.velreren.video.player.ui;

import com.velreren.video.player.data.IVideo;

/**
 * The video an overlay's list has in focus; an overlay without a list reports none.
 */
public class FocusedVideoInfo {
    // The episode number and play time are negative while nothing is in focus.
    private IVideo video;
    private int playOrder = -1;
    private int videoPlayTime = -1;

    public IVideo getVideo() {
        return video;
    }

    public int getPlayOrder() {
        return playOrder;
    }

    public int getVideoPlayTime() {
        return videoPlayTime;
    }
}
