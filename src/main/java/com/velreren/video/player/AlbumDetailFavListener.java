/*
 * Forwards a favourite-state change to the activity by sending message 5 through its handler, so
 * the activity reacts on the handler's own thread.
 */
package com.velreren.video.player;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.data.loader.VideoReadyListener;
import com.velreren.video.utils.LogUtils;

class AlbumDetailFavListener implements VideoReadyListener {

    final AlbumDetailActivity activity;
    
    AlbumDetailFavListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(activity.TAG, "onFavStateChanged: " + video.toStringBrief());
        }
        // No video object is attached to the message.
        activity.mHandler.sendMessage(activity.mHandler.obtainMessage(5));
    }

}
