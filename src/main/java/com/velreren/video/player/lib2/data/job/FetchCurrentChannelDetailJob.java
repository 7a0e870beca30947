/*
 * Looks up the detail of the video's current carousel channel in CarouselChannelDetailTask on a
 * ThreadUtils worker. When a detail is found, it becomes the provider's current channel detail,
 * and that channel's current program album becomes the video's current carousel program. The job
 * succeeds whether or not a detail was found.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.CarouselChannelDetail;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.player.lib2.data.provider.CarouselChannelDetailTask;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

public final class FetchCurrentChannelDetailJob extends VideoJob {

    private static String logTag = "Player/Data/FetchCurrentChannelDetailJob";
    private ChannelCarousel channel = null;

    public FetchCurrentChannelDetailJob(IVideo data, VideoJobListener listener) {
        super(logTag, data, listener);
    }

    @Override
    public final void onRun(final JobController jobController) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "onRun");
                }

                IVideo data = getData();
                ChannelCarousel dataChannel = data.getCarouselChannel();
                ChannelCarousel taskChannel = channel;

                if (taskChannel != null) {
                    dataChannel = taskChannel;
                }
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "CarouselChannel=" + dataChannel);
                }

                CarouselChannelDetailTask detailTask = CarouselChannelDetailTask.getInstance();
                // The detail is looked up by the chosen channel object; a null return means
                // nothing is known for it.
                CarouselChannelDetail channelDetail = detailTask.getChannelDetail(dataChannel);

                // With no detail, the provider and current program keep their earlier values.
                if(channelDetail != null) {
                    data.getProvider().setCurrentChannelDetail(channelDetail);
                    // A detail without a current program sets the video's current program to null.
                    data.setCurrentCarouselProgram(channelDetail.getCurrentProgram() != null ? channelDetail.getCurrentProgram().getAlbum() : null);
                }
                // Reached on every path, so this job never reports failure.
                notifyJobSuccess(jobController);
            }
        });
    }
}
