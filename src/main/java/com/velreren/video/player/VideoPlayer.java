package com.velreren.video.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.lib.PlayerEventListener;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.player.lib.data.VideoItem;

/**
 * A page's embedded player, windowed or full screen, over the player of QiyiVideoPlayer; it also
 * answers a phone's sync, play and key events.
 */
public class VideoPlayer {
    private final QiyiVideoPlayer mPlayer;
    private final PlayerHelper mHelper = new PlayerHelper();

    private VideoPlayer(QiyiVideoPlayer player) {
        mPlayer = player;
        mHelper.setPlayer(player);
    }

    public static VideoPlayer create(Context context, ViewGroup container, Bundle bundle, PlayerEventListener listener,
            ScreenMode mode, ViewGroup.LayoutParams params, PlayerWindowParams window, boolean playNextAlbum) {
        return new VideoPlayer(QiyiVideoPlayer.createVideoPlayer(context, container, bundle, listener, qiyiMode(mode),
                params, window, playNextAlbum));
    }

    private static QiyiVideoPlayer.ScreenMode qiyiMode(ScreenMode mode) {
        return mode == ScreenMode.FULLSCREEN ? QiyiVideoPlayer.ScreenMode.FULLSCREEN : QiyiVideoPlayer.ScreenMode.WINDOWED;
    }

    /** The player joins a page that is already running. */
    public void setActivity(Activity activity) {
        if (!activity.isFinishing()) {
            mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_RESUMED));
        }
    }

    public void onDestroy() {
        mPlayer.onActivityEvent(new ActivityEvent(ActivityEvent.EventType.ACTIVITY_DESTROYED));
    }

    /** The video playing, or null. */
    public VideoItem getCurrentVideo() {
        VideoInfo video = mPlayer.getCurrentVideo();
        return video == null ? null : new VideoItem(video.getProvider(), video.getAlbum(), null);
    }

    /** Where the video playing is, in ms. */
    public int getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return mPlayer.handleKeyEvent(event);
    }

    public void changeScreenMode(ScreenMode mode) {
        mPlayer.changeScreenMode(qiyiMode(mode));
    }

    /** Plays again, from the start unless resumed. */
    public void replay(boolean resume) {
        if (!resume) {
            mPlayer.restorePlaybackPosition(0);
        }
        mPlayer.startPlayback();
    }

    /** Retries after an error. */
    public void retry() {
        mPlayer.onErrorClicked();
    }

    /** Answers a phone's pull with the video playing. */
    public void pullVideo() {
        mPlayer.pullVideo();
    }

    public MultiEvent onPhoneSync(MultiPhoneSyncEvent event) {
        return mHelper.onPhoneSync(event);
    }

    public boolean onPlayChanged(MultiPlayEvent event) {
        return mHelper.onPlayChanged(event);
    }

    public boolean onKeyChanged(MultiKeyEvent event) {
        return mHelper.onKeyChanged(event);
    }
}
