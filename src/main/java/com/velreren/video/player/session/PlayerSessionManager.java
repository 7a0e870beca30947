/*
 * Process-wide singleton that counts live players, with every method synchronized on the one
 * instance; init keeps the first application context it is given.
 */
package com.velreren.video.player.session;

import android.content.Context;

/**
 * Keeps count of the live players of the app.
 */
public class PlayerSessionManager {
    private static final PlayerSessionManager sInstance = new PlayerSessionManager();

    private Context mContext;
    private int mPlayerCount;

    public static PlayerSessionManager getInstance() {
        return sInstance;
    }

    public synchronized void init(Context context) {
        if (mContext == null) {
            // Later calls keep the first context, and the application context outlives any
            // activity passed in.
            mContext = context.getApplicationContext();
        }
    }

    public synchronized void onPlayerCreated() {
        mPlayerCount++;
    }

    public synchronized void onPlayerReleased() {
        // The count floors at zero, so extra releases leave it at 0.
        if (mPlayerCount > 0) {
            mPlayerCount--;
        }
    }

    public synchronized int getPlayerCount() {
        return mPlayerCount;
    }
}
