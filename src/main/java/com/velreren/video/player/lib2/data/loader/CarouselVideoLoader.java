/*
 * Starts the full load for a carousel video by submitting one job chain. With network, the chain
 * begins with FetchCurrentChannelJob when the video has no carousel channel yet; otherwise it
 * begins with an EmptyJob on the history listener. FetchAllCarouselChannelJob is linked on only
 * for the first such load in the process. Without network, only an EmptyJob on the history
 * listener is submitted.
 */
package com.velreren.video.player.lib2.data.loader;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.FetchAllCarouselChannelJob;
import com.velreren.video.player.lib2.data.job.FetchCurrentChannelJob;
import com.velreren.video.utils.LogUtils;

public final class CarouselVideoLoader extends VideoLoader {
    /**
     * Static, so it is shared by every instance. It is set as soon as the job is linked, before
     * the job runs, so later loaders skip the all-channel fetch whatever its outcome.
     */
    private static boolean fetchedAllChannels = false;
    private String tag = "Player/Lib/Data/CarouselVideoLoader";
    private Context context;

    public CarouselVideoLoader(LoaderEnvironment environment, IVideo iVideo) {
        super(environment, iVideo);
        context = environment.getContext();
    }

    @Override
    public final String getName() {
        return this.tag;
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.tag, new StringBuilder().append("onFullLoad(), networkAvailable=").append(networkAvailable).toString());
        }

        if (networkAvailable) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(this.tag, new StringBuilder().append("onFullLoad(),  sHasFetchedAllChannels = ").append(fetchedAllChannels).toString());
            }
            // Default chain head when the video already has a carousel channel; it carries the
            // history listener.
            VideoJob seriesOnLoadJob = new EmptyJob(getVideo2(), getHistoryListener());
            if (getVideo2().getCarouselChannel() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(this.tag, "onFullLoad() the current carousel Channel is null!!!");
                }
                seriesOnLoadJob = new FetchCurrentChannelJob(getVideo2(), getHistoryListener(), this.context);
            }
            if (!fetchedAllChannels) {
                seriesOnLoadJob.link(new VideoJob[]{new FetchAllCarouselChannelJob(getVideo2(), getBasicListener())});
                fetchedAllChannels = true;
            }
            submitJob(seriesOnLoadJob);
            return;
        }
        submitJob(new EmptyJob(getVideo2(), getHistoryListener()));
    }
}
