package com.velreren.video.player.player.system;

import java.util.ArrayList;

/**
 * The ads to play before a video, with their total duration in milliseconds.
 */
public class AdList extends ArrayList<Ad> {
    private final int totalDuration;

    public AdList(int totalDuration) {
        this.totalDuration = totalDuration;
    }

    public int getTotalDuration() {
        return totalDuration;
    }
}
