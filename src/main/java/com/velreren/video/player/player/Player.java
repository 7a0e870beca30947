package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;

/**
 * A player as its listeners see it: the video it holds and where playback stands.
 */
public interface Player {
    VideoInfo getVideo();

    /**
     * The playback position in milliseconds while playing or paused, else -1.
     */
    int getPosition();

    /**
     * The last known position in milliseconds, also after playback stopped.
     */
    int getCurrentPosition();

    int getDuration();

    /**
     * The position in milliseconds where playback last stopped.
     */
    int getStoppedPosition();

    boolean isPlaying();

    /**
     * 1 when the video plays from an offline copy, 0 when from the network.
     */
    int getDataSource();
}
