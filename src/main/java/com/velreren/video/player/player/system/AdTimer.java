/*
 * Calls a listener every interval milliseconds on the main looper until stopped; each tick calls
 * the listener and then posts itself again.
 */
package com.velreren.video.player.player.system;

import android.os.Handler;
import android.os.Looper;

/**
 * Ticks on the main looper at a fixed interval between start and stop.
 */
class AdTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int interval;
    private final TimerListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.onTick();
            handler.postDelayed(this, interval);
        }
    };

    AdTimer(AdPlayer player, int interval, TimerListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    void start() {
        // Removing first means a second start restarts the wait instead of running two chains of
        // ticks.
        stop();
        handler.postDelayed(tick, interval);
    }

    void stop() {
        handler.removeCallbacks(tick);
    }
}
