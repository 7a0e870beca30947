/*
 * Runs a network check before BaseCommand.process, refusing with RESULT_NO_NETWORK while offline.
 * The constructor turns off automatic counting, so a subclass has to count its own run when its
 * answer is done.
 */
package com.velreren.video.openplay.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

/**
 * A command that answers from the server: it refuses when the device is offline, and counts
 * its runs itself (increaseAccessCount).
 */
public abstract class ServerCommand<T> extends BaseCommand<T> {
    /**
     * setNeedNetwork(false) skips the check and goes straight to the rate limit.
     */
    private boolean mNeedNetwork = true;

    public ServerCommand(Context context, int commandId, int type, int dataType) {
        super(context, commandId, type, dataType);
        setProcessFlag(false);
    }

    public void setNeedNetwork(boolean needNetwork) {
        mNeedNetwork = needNetwork;
    }

    @Override
    public Bundle process(Bundle params) {
        if (mNeedNetwork) {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing ConnectivityManager or no active network counts as offline.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                // The refusal comes before the rate check, so onProcess does not run and the call
                // is not counted.
                return ResultBundles.createResult(ResultBundles.RESULT_NO_NETWORK);
            }
        }
        return super.process(params);
    }
}
