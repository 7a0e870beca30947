/*
 * Broadcast receiver that stops the player when the storage holding the currently playing offline
 * file is ejected. It resolves the current video's offline path from its tvId and asks the
 * activity whether the ejected path matches it.
 */
package com.velreren.video.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.player.offline.OfflineManager;
import com.velreren.video.utils.LogUtils;

class BasePlayMediaEjectReceiver extends BroadcastReceiver {
    
    final BasePlayActivity activity;

    BasePlayMediaEjectReceiver(BasePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("Player/BasePlayActivity", "onReceive action=" + intent.getAction());
        LogUtils.e("Player/BasePlayActivity", "onReceive path=" + intent.getData().getPath());
        String path = intent.getData().getPath();
        String currentVideoPath = null;
        // currentVideoPath stays null when nothing is playing, and the match with that null is
        // decided by isPathMatched.
        if (activity.mPlayer.getCurrentVideo() != null) {
            String tvid = activity.mPlayer.getCurrentVideo().getTvId();
            currentVideoPath = OfflineManager.getOfflineFilePath(tvid);
        }
        LogUtils.d("Player/BasePlayActivity", "currentVideoPath: " + currentVideoPath);

        // Other actions delivered to this receiver are logged but never stop playback.
        boolean mediaEject = intent.getAction().equals(Intent.ACTION_MEDIA_EJECT);

        if (mediaEject && activity.isPathMatched(path, currentVideoPath)) {
            activity.mPlayer.finish();
        }
    }
}
