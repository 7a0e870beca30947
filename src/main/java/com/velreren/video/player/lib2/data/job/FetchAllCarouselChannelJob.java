/*
 * Hands the channel list held by the shared CarouselChannelListTask to the video's provider
 * through updateChannels, then reports success. The work runs on a ThreadUtils worker. No null
 * checks are made, so the video and its provider must both be set before the job runs.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.data.provider.CarouselChannelListTask;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.List;

public final class FetchAllCarouselChannelJob extends VideoJob {

    private final static String TAG = "Player/Lib/Data/FetchAllCarouselChannelJob";

    public FetchAllCarouselChannelJob(IVideo data, VideoJobListener listener) {
        super("Player/Lib/Data/FetchAllCarouselChannelJob", data, listener);
    }

    @Override
    public final void onRun(final JobController jobController) {
        ThreadUtils.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(TAG, "onRun()");
                        }
                        CarouselChannelListTask task = CarouselChannelListTask.getInstance();
                        List<ChannelCarousel> list = task.getChannelList();
                        // The list is passed as returned, not copied, and getData() and
                        // getProvider() are used without null checks.
                        getData().getProvider().updateChannels(list);
                        // Success is reported on the worker thread once the provider has the list.
                        notifyJobSuccess(jobController);
                    }
                }
        );
    }
}
