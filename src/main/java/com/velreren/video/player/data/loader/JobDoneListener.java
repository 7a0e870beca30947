/*
 * Hands a finished video job back to the owning AlbumDetailJobLoader, tagged with the message code
 * chosen at construction. Off the main thread, the code and job go to the owner's handler, which
 * picks the matching notify method from the code.
 */
package com.velreren.video.player.data.loader;

import android.os.Looper;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.Job;
import com.velreren.video.utils.LogUtils;

class JobDoneListener implements VideoJobListener
{
    private final int messageWhat;
    final AlbumDetailJobLoader owner;

    public JobDoneListener(AlbumDetailJobLoader owner, int messageWhat)
    {
        this.owner = owner;
        this.messageWhat = messageWhat;
    }

    @Override
    public void onJobDone(Job<IVideo> job)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d("AlbumDetail/Data/AlbumDetailJobLoader", ">> onJobDone, job name=" + job.getName() + ", job state=" + job.getState());
        }
        // Only jobs in state 2 are forwarded; in any other state the job is logged and dropped.
        if (job.getState() == 2) {
            // off the main thread the result is posted to the handler; on it only the quick load is notified directly
            if (Looper.myLooper() != Looper.getMainLooper()) {
                this.owner.handler.obtainMessage(this.messageWhat, job).sendToTarget();
            } else if (this.messageWhat == 1) {
                this.owner.notifyFullLoadQuick(job.getData());
            }
        }
    }
}
