package com.velreren.video.player.data;

/**
 * Told by a provider when the video it plays changes.
 */
public interface PlayCallback {
    void onVideoChanged(VideoInfo video);
}
