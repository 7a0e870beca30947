/*
 * Copies the full carousel channel detail list from the shared CarouselChannelDetailTask into the
 * video's provider. It does this on a ThreadUtils worker so the caller does not wait. The job
 * always reports success, even when there is no data or provider to fill.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoProvider;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.video.player.lib2.data.provider.CarouselChannelDetailTask;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;

public final class FetchAllCarouselChannelDetailJob extends VideoJob {

    private final static String TAG = "Player/Lib/Data/FetchAllCarouselChannelDetailJob";

    public FetchAllCarouselChannelDetailJob(IVideo data, VideoJobListener listener) {
        super("Player/Lib/Data/FetchAllCarouselChannelDetailJob", data, listener);
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    public final void onRun(final JobController jobController) {
        // The work and the success notification both happen on the ThreadUtils worker, not on the
        // thread that called onRun.
        ThreadUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(TAG, "onRun()");
                        }

                        IVideo data = getData();
                        // A null video or provider skips the update, but the job still succeeds
                        // below.
                        if (data != null) {
                            IVideoProvider provider = data.getProvider();
                            if (provider != null) {
                                CarouselChannelDetailTask task = CarouselChannelDetailTask.getInstance();
                                // The provider gets a new ArrayList, so later changes to that list
                                // do not touch the task's own collection.
                                provider.setAllChannelDetails(new ArrayList<>(task.getAllChannelDetails()));
                            }
                        }

                        notifyJobSuccess(jobController);
                    }
                }
        );
    }
}
