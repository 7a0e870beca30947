/*
 * Relays the player's events to the album page. Start, error and finish set the page's watch
 * status, a switched video updates the overlay's playing album, and a screen-mode change is mapped
 * into the page's own mode and stored on the page and the overlay.
 */
package com.velreren.video.ui.detail;

import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.lib.PlayerEventListener;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.player.error.PlayerError;

/**
 * The page's player: its state decides what the play button does, and its screen mode is the
 * page's and the overlay's.
 */
class PlayerEventHandler implements PlayerEventListener {
    final AlbumDetailActivity activity;

    PlayerEventHandler(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoStarted(VideoInfo video) {
        activity.watchStatus = AlbumDetailActivity.WatchStatus.STARTED;
    }

    @Override
    public void onVideoSwitched(VideoInfo video) {
        activity.overlay.setPlayingAlbum(video.getAlbum());
    }

    @Override
    public void onScreenModeChanged(QiyiVideoPlayer.ScreenMode screenMode) {
        // Only FULLSCREEN maps to full screen; every other player mode becomes WINDOWED.
        ScreenMode mode = screenMode == QiyiVideoPlayer.ScreenMode.FULLSCREEN ? ScreenMode.FULLSCREEN : ScreenMode.WINDOWED;
        activity.screenMode = mode;
        activity.overlay.setScreenMode(mode);
    }

    @Override
    public boolean onError(VideoInfo video, PlayerError error) {
        activity.watchStatus = AlbumDetailActivity.WatchStatus.ERROR;
        // Returns false after recording the error status; nothing else is done here.
        return false;
    }

    @Override
    public void onPlaybackFinished() {
        activity.watchStatus = AlbumDetailActivity.WatchStatus.COMPLETED;
    }
}
