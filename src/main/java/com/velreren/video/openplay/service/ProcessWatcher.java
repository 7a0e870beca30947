package com.velreren.video.openplay.service;

import android.os.SystemClock;

/**
 * Limits how often an outside app may run a command: at most pv runs in each duration (ms), and
 * at least interval ms between two runs.
 */
public class ProcessWatcher {
    private final long mDuration;
    private final long mPv;
    private final long mInterval;
    private long mPeriodStart = -1;
    private long mCount;
    private long mLast = -1;

    public ProcessWatcher(long duration, long pv, long interval) {
        mDuration = duration;
        mPv = pv;
        mInterval = interval;
    }

    /** Whether a run may start now. */
    public synchronized boolean isAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (mPeriodStart < 0 || now - mPeriodStart >= mDuration) {
            mPeriodStart = now;
            mCount = 0;
        }
        return mCount < mPv && (mLast < 0 || now - mLast >= mInterval);
    }

    /** Counts a run. */
    public synchronized void increase() {
        mCount++;
        mLast = SystemClock.elapsedRealtime();
    }
}
