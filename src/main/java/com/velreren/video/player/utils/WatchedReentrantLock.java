/*
 * A ReentrantLock that, when debug logging is on, writes a log line before and after each lock and
 * unlock. Other locking behaviour stays that of ReentrantLock.
 */
package com.velreren.video.player.utils;

import com.velreren.video.utils.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

public class WatchedReentrantLock extends ReentrantLock {

    private static final long serialVersionUID = -336047715604774339L;
    private final String mTitle;
    private final String TAG;

    public WatchedReentrantLock(String title) {
        mTitle = title;
        // The identity hash in the tag tells apart instances that share the same title.
        TAG = "Player/Utils/WatchedReentrantLock@" + Integer.toHexString(hashCode()) + "@ " + mTitle;
    }

    @Override
    public void lock() {
        if (LogUtils.mIsDebug) {
            // This is logged before the possibly blocking call, so a begin with no matching end
            // points to a thread still waiting for the lock.
            LogUtils.d(TAG, "lock() begin.");
        }

        super.lock();

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "lock() end.");
        }
    }

    @Override
    public void unlock() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "unlock() begin.");
        }

        super.unlock();

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "unlock() end.");
        }
    }
}
