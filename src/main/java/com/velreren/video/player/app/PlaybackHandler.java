package com.velreren.video.player.app;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 1 makes the pingback sender report the playback time played so far.
 */
class PlaybackHandler extends Handler {
    private final PingbackSender sender;

    PlaybackHandler(PingbackSender sender) {
        super(Looper.getMainLooper());
        this.sender = sender;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == PingbackSender.MSG_WHAT_CHECK_PLAYBACK_TIME) {
            sender.checkPlaybackTime();
        }
    }
}
