/*
 * Delivers job results to the owner's listeners on the looper it is built with. Message codes 1 to
 * 5 map to the quick, normal, no-player, resume and switch notifications.
 */
package com.velreren.video.player.data.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.utils.job.Job;

class LoaderHandler
    extends Handler
{
    final AlbumDetailJobLoader owner;

    LoaderHandler(AlbumDetailJobLoader owner, Looper mainLooper)
    {
        super(mainLooper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg)
    {
        // The cast runs before the code is checked, so any message whose obj is not a Job throws,
        // even when its code is unknown.
        IVideo data = (IVideo)((Job) msg.obj).getData();
        if (owner.listeners != null) {
            switch (msg.what) {
                case 1:
                    owner.notifyFullLoadQuick(data);
                    return;
                case 2:
                    owner.notifyFullLoadNormal(data);
                    return;
                case 3:
                    owner.notifyNoCreatePlayer(data);
                    return;
                case 4:
                    owner.notifyResumeLoad(data);
                    return;
                case 5:
                    owner.notifySwitchLoad(data);
                    return;
                // Codes outside 1 to 5 are ignored.
                default:
                    return;
            }
        }
    }
}
