/*
 * Turns network state changes into player calls. A connected state, wireless or wired, tells the
 * player the network is back, no network makes it show the no-network message, and any other state
 * is ignored.
 */
package com.velreren.video.player;

import com.velreren.video.R;
import com.velreren.video.helper.INetWorkManager;

/**
 * States 1 and 2 are connected (wireless, wired), 0 is no network.
 */
class NetStateListener implements INetWorkManager.OnNetStateChangedListener {
    private final QiyiVideoPlayer mPlayer;

    NetStateListener(QiyiVideoPlayer player) {
        mPlayer = player;
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        if (newState == INetWorkManager.STATE_WIFI_NORMAL || newState == INetWorkManager.STATE_WIRED_NORMAL) {
            mPlayer.onNetWorkConnected();
        } else if (newState == INetWorkManager.STATE_NONE) {
            mPlayer.onNetWorkDisconnected(R.string.player_error_no_network);
        }
    }
}
