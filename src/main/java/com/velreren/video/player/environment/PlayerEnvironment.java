package com.velreren.video.player.environment;

import android.os.SystemClock;

import com.velreren.video.utils.LogUtils;

/**
 * Times the player's blocking steps for the logs: begin returns the start time that end takes.
 */
public class PlayerEnvironment {
    private static final PlayerEnvironment sInstance = new PlayerEnvironment();

    public static PlayerEnvironment getInstance() {
        return sInstance;
    }

    public long begin(String step) {
        return SystemClock.uptimeMillis();
    }

    public void end(String step, long begin) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Environment", step + " took " + (SystemClock.uptimeMillis() - begin) + "ms");
        }
    }
}
