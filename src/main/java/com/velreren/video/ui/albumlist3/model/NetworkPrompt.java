/*
 * Wraps a connectivity broadcast receiver. registerNetworkListener records the current state and
 * registers the receiver. Each broadcast compares the new state with mWasConnected, and
 * unregisterNetworkListener removes the receiver. One listener is held at a time; registering
 * again first drops the previous registration.
 */
package com.velreren.video.ui.albumlist3.model;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.velreren.video.utils.NetUtils;

/**
 * Watches connectivity while registered and tells the listener when the network is back:
 * onConnected(true) when it came back after a loss seen here, onConnected(false) otherwise.
 */
public class NetworkPrompt {

    public interface INetworkStateListener {
        void onConnected(boolean isChanged);
    }

    private final Context mContext;
    private INetworkStateListener mListener;
    private boolean mWasConnected;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = NetUtils.isNetworkAvailable(mContext);
            // Broadcasts that arrive while disconnected are not reported, but they still update
            // mWasConnected. Example: connected, then lost (flag becomes false), then back gives
            // onConnected(true); a broadcast while still connected gives false.
            if (connected && mListener != null) {
                mListener.onConnected(!mWasConnected);
            }
            mWasConnected = connected;
        }
    };

    public NetworkPrompt(Context context) {
        mContext = context;
    }

    public void registerNetworkListener(INetworkStateListener listener) {
        // Unregistering first keeps the same receiver from being registered twice.
        unregisterNetworkListener();
        mListener = listener;
        mWasConnected = NetUtils.isNetworkAvailable(mContext);
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkListener() {
        // A non-null mListener is what marks the receiver as registered, so calling this twice, or
        // before registering, does nothing.
        if (mListener != null) {
            mListener = null;
            mContext.unregisterReceiver(mReceiver);
        }
    }
}
