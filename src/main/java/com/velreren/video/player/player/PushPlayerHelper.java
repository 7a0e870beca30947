package com.velreren.video.player.player;

/**
 * State of a video pushed from a phone: prepared before the pushed video's player starts.
 */
public class PushPlayerHelper {
    private static final PushPlayerHelper sInstance = new PushPlayerHelper();

    private boolean mPrepared;

    public static PushPlayerHelper getInstance() {
        return sInstance;
    }

    public synchronized void prepare() {
        mPrepared = true;
    }

    public synchronized boolean isPrepared() {
        return mPrepared;
    }
}
