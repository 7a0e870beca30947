/*
 * Fires one-shot callbacks at playback positions. start posts a tick on the main looper every
 * second. Each tick reads the position, calls and removes each listener whose mark is reached, and
 * reposts itself while running. pause stops ticking but keeps the marks; stop also drops them.
 */
package com.velreren.video.player.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Polls the playback position every second while started and tells each registered listener once
 * when the position reaches its mark (less its lead in milliseconds).
 */
public class ProgressTimer {
    private static final int INTERVAL = 1000;

    private final ProgressListener progressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<PositionListener, Integer> marks = new HashMap<PositionListener, Integer>();
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int position = progressListener.onProgress();
            // Iterating a copy lets entries be removed here, and lets onPosition add or remove
            // marks, without a ConcurrentModificationException.
            for (Map.Entry<PositionListener, Integer> e : new HashMap<PositionListener, Integer>(marks).entrySet()) {
                if (position >= e.getValue()) {
                    marks.remove(e.getKey());
                    e.getKey().onPosition(position);
                }
            }
            if (running) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public ProgressTimer(ProgressListener listener) {
        progressListener = listener;
    }

    public void addListener(int position, int lead, PositionListener listener) {
        // The mark is position minus lead. For example, 60000 with lead 5000 fires on the first
        // tick reading 55000 or more. Adding the same listener again replaces its mark.
        marks.put(listener, position - lead);
    }

    public void removeListener(PositionListener listener) {
        marks.remove(listener);
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, INTERVAL);
        }
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        marks.clear();
    }
}
