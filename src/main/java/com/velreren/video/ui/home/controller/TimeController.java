/*
 * Shows the time and date in the status bar and redraws them on each whole minute while started.
 * onStart runs the tick at once, and the tick then schedules itself on the main looper. onStop
 * removes it.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The clock in the home status bar, redrawn every minute while home is started.
 */
public class TimeController {
    private static final long TICK = 60 * 1000L;
    private final TextView timeText;
    private final TextView dateText;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set once the time view was found and written, even though it never changes back to false.
     */
    private boolean success;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
            // Waits until the next whole minute rather than a flat 60 s. For example, at 15 000 ms
            // past a minute, 60 000 − 15 000 = 45 000 ms, so the clock flips right on the minute.
            handler.postDelayed(this, TICK - System.currentTimeMillis() % TICK);
        }
    };

    public TimeController(Context context, View container) {
        timeText = (TextView) container.findViewById(R.id.page_home_time_text);
        dateText = (TextView) container.findViewById(R.id.page_home_date_text);
        // Fills both views at construction, before any onStart.
        update();
    }

    private void update() {
        Date now = new Date();
        if (timeText != null) {
            timeText.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
            success = true;
        }
        if (dateText != null) {
            dateText.setText(new SimpleDateFormat("MM-dd EEE", Locale.getDefault()).format(now));
        }
    }

    public void onStart() {
        // Clears any pending tick first, so calling onStart twice does not start a second loop.
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void onStop() {
        handler.removeCallbacks(tick);
    }

    public boolean isSuccess() {
        return success;
    }
}
