package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;

/**
 * A slot of a player adapter (the current or the next video).
 */
public class VideoEntry {
    public VideoInfo video;

    public VideoEntry() {
    }

    public VideoEntry(VideoEntry other) {
        set(other);
    }

    public void set(VideoEntry other) {
        video = other.video;
    }

    public void clear() {
        video = null;
    }

    @Override
    public String toString() {
        return "VideoEntry(" + video + ")";
    }
}
