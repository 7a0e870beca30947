/*
 * Runs when either PlayerDetailLoader job finishes. It ignores the job and its state and reports
 * the loader's current video, doing nothing while no listener is set.
 */
package com.velreren.video.player.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;

class ReadyNotifier implements VideoJobListener
{
    final PlayerDetailLoader owner;

    ReadyNotifier(PlayerDetailLoader owner)
    {
        this.owner = owner;
    }

    @Override
    public void onJobDone(Job<IVideo> job)
    {
        if (owner.listener != null) {
            owner.listener.onVideoReady(this.owner.getVideo());
        }
    }
}
