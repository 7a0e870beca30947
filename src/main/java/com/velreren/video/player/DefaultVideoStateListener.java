package com.velreren.video.player;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.ui.VideoStateListener;

/**
 * Passes the controller's events on to the host's listener, if there is one. An error the host
 * does not handle stays with the player's own error view.
 */
class DefaultVideoStateListener implements VideoStateListener {
    private final QiyiVideoPlayer mPlayer;

    DefaultVideoStateListener(QiyiVideoPlayer player) {
        mPlayer = player;
    }

    @Override
    public void onVideoStarted(VideoInfo video) {
        if (mPlayer.videoStateListener != null) {
            mPlayer.videoStateListener.onVideoStarted(video);
        }
    }

    @Override
    public void onVideoSwitched(VideoInfo video) {
        if (mPlayer.videoStateListener != null) {
            mPlayer.videoStateListener.onVideoSwitched(video);
        }
    }

    @Override
    public void onScreenModeChanged(QiyiVideoPlayer.ScreenMode screenMode) {
        if (mPlayer.videoStateListener != null) {
            mPlayer.videoStateListener.onScreenModeChanged(screenMode);
        }
    }

    @Override
    public boolean onError(VideoInfo video, PlayerError error) {
        return mPlayer.videoStateListener != null && mPlayer.videoStateListener.onError(video, error);
    }

    /**
     * Nothing left to play: the host decides; without one, a full-screen player closes.
     */
    @Override
    public void onPlaybackFinished() {
        if (mPlayer.videoStateListener != null) {
            mPlayer.videoStateListener.onPlaybackFinished();
        } else {
            mPlayer.finish();
        }
    }
}
