/*
 * Forwards a phone's multiscreen events and DLNA keys to one QiyiVideoPlayer. setPlayer must run
 * before the first event, because every handler calls mPlayer without checking it for null.
 * onPhoneSync answers with what plays, onPlayChanged starts or pauses playback, and the key
 * handlers pass keys on to the player.
 */
package com.velreren.video.player;

import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPageModeEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.lib.event.DlnaKeyEvent;

/**
 * Hands a phone's sync, play and key events and DLNA keys to the player PlayerFactory made with it.
 */
public class PlayerHelper {
    private QiyiVideoPlayer mPlayer;

    void setPlayer(QiyiVideoPlayer player) {
        mPlayer = player;
    }

    /** Tells the phone what plays, where, and in which screen mode. */
    public MultiEvent onPhoneSync(MultiPhoneSyncEvent event) {
        VideoInfo video = mPlayer.getCurrentVideo();
        // With no current video there is nothing to report, and null goes back to the caller in
        // place of a reply.
        if (video == null) {
            return null;
        }
        MultiPlayEvent reply = new MultiPlayEvent(MultiPageModeEvent.PageMode.PLAY);
        reply.setAlbumId(video.getAlbumId());
        reply.setVideoId(video.getTvId());
        reply.setCurrentPos(video.getVideoPlayTime());
        // Only FULLSCREEN is reported as full; every other mode is reported as small.
        reply.setScreenMode(mPlayer.getScreenMode() == QiyiVideoPlayer.ScreenMode.FULLSCREEN
                ? MultiPlayEvent.ScreenMode.SCREEN_FULL : MultiPlayEvent.ScreenMode.SCREEN_SMALL);
        return reply;
    }

    public boolean onPlayChanged(MultiPlayEvent event) {
        switch (event.getPlayState()) {
        case MultiPlayEvent.PlayState.STATE_PLAY:
            mPlayer.startPlayback();
            return true;
        case MultiPlayEvent.PlayState.STATE_PAUSE:
            mPlayer.pausePlayback();
            return true;
        default:
            // Other play states are not handled here, and false tells the caller the event was not
            // consumed.
            return false;
        }
    }

    /** A key pressed on the phone, as if pressed on the remote. */
    public boolean onKeyChanged(MultiKeyEvent event) {
        // The phone sends a single key, so a down and an up event are built from its code. Only
        // the down event's answer is returned; the up event's answer is ignored.
        boolean down = mPlayer.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, event.getKeyCode()));
        mPlayer.handleKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, event.getKeyCode()));
        return down;
    }

    public boolean onDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind kind) {
        return mPlayer.onDlnaKeyEvent(event, kind);
    }
}
