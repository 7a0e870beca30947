/*
 * Forwards real network state changes to a player as a NETWORK_STATE_CHANGED special event
 * carrying the new state. The player is held weakly, so this listener does not keep it alive, and
 * changes are dropped once it has been collected.
 */
package com.velreren.video.player;

import com.velreren.sdk.event.SpecialEvent;
import com.velreren.sdk.player.IQiyiVideoPlayer;
import com.velreren.video.utils.INetWorkManager;
import com.velreren.video.utils.LogUtils;

import java.lang.ref.WeakReference;

class NetworkStateForwarder implements INetWorkManager.OnNetStateChangedListener {

    private WeakReference<IQiyiVideoPlayer> playerRef;

    public NetworkStateForwarder(IQiyiVideoPlayer player) {
        playerRef = new WeakReference<IQiyiVideoPlayer>(player);
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/QiyiVideoPlayerGenerator", "network.onStateChanged: " + oldState + " -> " + newState);
        }
        // Equal old and new states only log, so repeated notifications of one state never reach
        // the player.
        if (oldState != newState) {
            SpecialEvent ep = new SpecialEvent(SpecialEvent.EventType.NETWORK_STATE_CHANGED, newState);
            IQiyiVideoPlayer player = playerRef.get();
            if (player != null) {
                player.onSpecialEvent(ep);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/QiyiVideoPlayerGenerator", "network.onStateChanged: no change");
            }
        }
    }
}
