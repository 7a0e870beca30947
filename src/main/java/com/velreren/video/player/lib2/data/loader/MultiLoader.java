/*
 * Builds a single chain of push-related jobs for the video and submits only its head, so one
 * fullLoad2 runs the check job, the skip-ad check, the push info fetch and two empty jobs that
 * exist to report through listeners. The push info fetch reports basic info. The empty jobs then
 * report playlist ready and history ready, in that order, through the base class proxies.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.CheckPushUserInfoJob;
import com.velreren.video.player.lib2.data.job.CheckPushUserInfoSkipAdJob;
import com.velreren.video.player.lib2.data.job.FetchPushInfoJob;

public final class MultiLoader extends VideoLoader {

    /**
     * Profile passed to the first check job; nothing else in this class reads it.
     */
    private IPlayerLibProfile playerProfile;

    public MultiLoader(LoaderEnvironment loaderContext, IVideo video, IPlayerLibProfile playerProfile) {
        super(loaderContext, video);
        this.playerProfile = playerProfile;
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/MultiLoader2";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        //jobflow顺序
        //CheckPushUserInfoJob -> CheckPushUserInfoSkipAdJob -> FetchPushInfoJob -> EmptyJob（playlist） -> EmptyJob（history）

        VideoJob checkJob = new CheckPushUserInfoJob(getVideo2(),
                getLoaderContext().getCarouselKey(), playerProfile);
        ((PerfVideoJob) checkJob).setMainRoutine(true);
        VideoJob checkSkipAdJob = new CheckPushUserInfoSkipAdJob(getVideo2(), getLoaderContext().getCarouselKey());
        ((PerfVideoJob) checkSkipAdJob).setMainRoutine(true);
        VideoJob pushJob = new FetchPushInfoJob(getVideo2(), getBasicListener());
        ((PerfVideoJob) pushJob).setMainRoutine(true);
        // Despite the names, finishJob carries the history listener and is linked last, while
        // finishJob2 carries the playlist listener and is linked before it.
        VideoJob finishJob = new EmptyJob(getVideo2(), getHistoryListener());
        VideoJob finishJob2 = new EmptyJob(getVideo2(), getPlaylistListener());

        checkJob.link(checkSkipAdJob);
        checkSkipAdJob.link(pushJob);
        pushJob.link(finishJob2);
        finishJob2.link(finishJob);

        submitJob(checkJob);
    }
}
