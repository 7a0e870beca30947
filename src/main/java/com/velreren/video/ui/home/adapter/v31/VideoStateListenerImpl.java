package com.velreren.video.ui.home.adapter.v31;

import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.error.PlayerError;
import com.velreren.video.player.ui.VideoStateListener;

/**
 * The carousel page hears its player: the window image fades when a programme starts, the tag of
 * the channel switched to is marked, the window holds the focus and the tags take none while the
 * player is full screen, and an error makes the next window click retry.
 */
class VideoStateListenerImpl implements VideoStateListener {
    final QTabCarouselPage page;

    VideoStateListenerImpl(QTabCarouselPage page) {
        this.page = page;
    }

    @Override
    public void onVideoStarted(VideoInfo video) {
        page.playStatus = PlayStatus.IDLE;
        page.fadeInImage();
    }

    @Override
    public void onVideoSwitched(VideoInfo video) {
        page.highlightIndex(page.findChannelIndex(video.getAlbum().live_channelId));
    }

    @Override
    public void onScreenModeChanged(QiyiVideoPlayer.ScreenMode screenMode) {
        page.screenMode = screenMode;
        if (screenMode == QiyiVideoPlayer.ScreenMode.FULLSCREEN) {
            page.tagWatchView.requestFocus(); // before a focused tag is made unfocusable
            page.disableFocus();
        } else {
            page.enableFocus();
        }
    }

    @Override
    public boolean onError(VideoInfo video, PlayerError error) {
        page.playStatus = PlayStatus.ERROR;
        return false;
    }

    @Override
    public void onPlaybackFinished() {
    }
}
