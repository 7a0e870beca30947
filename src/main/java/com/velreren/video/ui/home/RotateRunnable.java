/*
 * Swaps the status bar between the time and weather views and reposts itself on the fragment's
 * handler, so the swap repeats every ten seconds.
 */
package com.velreren.video.ui.home;

import android.view.View;

/**
 * Shows time and weather in turn in the status bar.
 */
class RotateRunnable implements Runnable {
    private static final long ROTATE_DELAY = 10000L;
    final HomeFragment fragment;

    RotateRunnable(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A missing view or handler ends the cycle, because nothing is reposted.
        if (fragment.timeView == null || fragment.weatherView == null || fragment.handler == null) {
            return;
        }
        boolean showTime = fragment.timeView.getVisibility() != View.VISIBLE;
        fragment.timeView.setVisibility(showTime ? View.VISIBLE : View.INVISIBLE);
        fragment.weatherView.setVisibility(showTime ? View.INVISIBLE : View.VISIBLE);
        fragment.handler.postDelayed(this, ROTATE_DELAY);
    }
}
