package com.velreren.video.player.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Refreshes the live seek bar's time text while it shows: each message redraws it and asks again.
 */
class TimeHandler extends Handler {
    private final LiveTimedSeekBar seekBar;

    TimeHandler(LiveTimedSeekBar seekBar) {
        super(Looper.getMainLooper());
        this.seekBar = seekBar;
    }

    @Override
    public void handleMessage(Message msg) {
        seekBar.updateTimeText();
        sendMessageDelayed(obtainMessage(msg.what), LiveTimedSeekBar.UPDATE_TIME_TEXT_INTERVAL);
    }
}
