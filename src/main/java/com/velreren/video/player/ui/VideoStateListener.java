package com.velreren.video.player.ui;

import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;

/**
 * What the player's host hears of playback.
 */
public interface VideoStateListener {
    void onVideoStarted(VideoInfo video);

    void onVideoSwitched(VideoInfo video);

    void onScreenModeChanged(QiyiVideoPlayer.ScreenMode screenMode);

    /**
     * @return true if the host handled the error
     */
    boolean onError(VideoInfo video, PlayerError error);

    void onPlaybackFinished();
}
