/*
 * Base for loaders that run a VideoJob for one video and fan the outcome out to registered
 * LoadListeners. submit builds a fresh JobController for each job, then starts the job either
 * directly on the caller's thread or through a SubmitJobRunnable given to ThreadUtils, together
 * with the delay. cancel acts only on the controller of the most recent submit. Subclasses report
 * results through the protected notify methods, each of which calls one LoadListener callback on
 * every registered listener.
 */
package com.velreren.video.player.data.loader;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerImpl;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DetailVideoLoader
{
    public enum LoadType {
        FULLLOAD_QUICK,
        FULLLOAD_NORMAL,
        NO_CREATE_PLAYER,
        RESUME_LOAD,
        SWITCH_LOAD
    }

    private WeakReference<Context> contextRef;
    private IVideo video;
    JobController jobController;
    /**
     * Copy-on-write, so a notify loop walks a snapshot and is unaffected by listeners being added
     * or removed during delivery.
     */
    protected List<LoadListener> listeners = new CopyOnWriteArrayList<>();

    public DetailVideoLoader(Context context, IVideo iVideo)
    {
        // Held weakly, so if the context has been collected, submit builds its controller with
        // null.
        this.contextRef = new WeakReference<>(context);
        this.video = iVideo;
    }

    public void cancel()
    {
        if (jobController != null) {
            jobController.cancel();
        }
    }

    public void onStart()
    {
    }

    public void setVideo(IVideo iVideo)
    {
        this.video = iVideo;
    }

    /**
     * Defaults to running on a new thread with no delay.
     */
    public void submit(VideoJob header)
    {
        submit(header, true, 0L);
    }

    public void submit(VideoJob header, boolean runOnNewThread)
    {
        submit(header, runOnNewThread, 0L);
    }

    public void submit(VideoJob header, boolean runOnNewThread, long delay)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d("DetailVideoLoader", ">> submit, header=" + header + ", runOnNewThread=" + runOnNewThread);
        }
        if (header == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("DetailVideoLoader", "submit, header is null.");
            }
            return;
        }
        // Replaced on every submit, so cancel can no longer reach the controller of an earlier
        // job.
        this.jobController = new JobControllerImpl(this.contextRef.get());
        if (runOnNewThread) {
            ThreadUtils.execute(new SubmitJobRunnable(this, delay, header));
            return;
        }
        // Inline path: the delay argument is not used here.
        header.run(this.jobController);
    }

    protected IVideo getVideo()
    {
        return this.video;
    }

    /**
     * Despite its name, this forwards to onLoadStart.
     */
    protected void notifyFullLoadNormal(IVideo iVideo)
    {
        for (LoadListener normal : this.listeners) {
            normal.onLoadStart(iVideo);
        }
    }

    protected void notifySwitchLoad(IVideo iVideo)
    {
        for (LoadListener switchLoaded : this.listeners) {
            switchLoaded.onSwitchLoaded(iVideo);
        }
    }

    protected void notifyFullLoadQuick(IVideo iVideo)
    {
        for (LoadListener quickLoad : this.listeners) {
            quickLoad.onQuickLoaded(iVideo);
        }
    }

    protected void notifyNoCreatePlayer(IVideo iVideo)
    {
        for (LoadListener noPlayerLoaded : this.listeners) {
            noPlayerLoaded.onNoPlayerLoaded(iVideo);
        }
    }

    protected void notifyResumeLoad(IVideo iVideo)
    {
        for (LoadListener resumeLoaded : this.listeners) {
            resumeLoaded.onResumeLoaded(iVideo);
        }
    }
}
