/*
 * Only lock() and unlock() are logged; tryLock and the other methods keep plain ReentrantLock
 * behaviour.
 */
package com.velreren.video.player.lib2.utils;

import com.velreren.video.utils.LogUtils;

import java.util.concurrent.locks.ReentrantLock;

/**
 * ReentrantLock that log before/after each operation.
 */
public class WatchedReentrantLock extends ReentrantLock {
    private static final long serialVersionUID = -336047715604774339L;

    private final String mTitle;
    private final String TAG;

    public WatchedReentrantLock(String title) {
        super();
        mTitle = title;
        // ReentrantLock keeps Object.hashCode, so this hex value distinguishes locks that share a
        // title.
        TAG = "Player/Lib/Utils/WatchedReentrantLock@" + Integer.toHexString(hashCode()) + ": " + mTitle;
    }

    @Override
    public void lock() {
        if (LogUtils.mIsDebug) {
            // A "begin" with no matching "end" means the thread is still waiting here.
            LogUtils.d(TAG, " lock() begin.");
        }
        super.lock();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, " lock() end.");
        }
    }

    @Override
    public void unlock() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, " unlock() begin.");
        }
        // Throws if the current thread does not hold the lock, and in that case "end" is not
        // logged.
        super.unlock();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, " unlock() end.");
        }
    }

}
