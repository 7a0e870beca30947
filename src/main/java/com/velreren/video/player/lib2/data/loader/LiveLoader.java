/*
 * Submits the full-load chain for a live video. A trailer fetches album info as the main routine
 * and links two EmptyJobs that carry the history and playlist listeners. Any other live video
 * submits only CheckLiveEndVideoJob, which reports to the history listener. The network flag is
 * not read.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.CheckLiveEndVideoJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.utils.LogUtils;

public final class LiveLoader extends VideoLoader {
    public LiveLoader(LoaderEnvironment environment, IVideo iVideo) {
        super(environment, iVideo);
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/LiveLoader";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        VideoJob firstJob;
        if(LogUtils.mIsDebug)
            LogUtils.d("Player/Lib/Data/LiveLoader", "LiveLoader.onFullLoad");

        if (getVideo2().isTrailer()){
            firstJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
            ((PerfVideoJob) firstJob).setMainRoutine(true);
            EmptyJob secondJob = new EmptyJob(getVideo2(), getHistoryListener());
            EmptyJob thirdJob = new EmptyJob(getVideo2(), getPlaylistListener());
            // Both EmptyJobs are linked behind the album info job in a single call.
            firstJob.link(secondJob, thirdJob);
        }else{
            firstJob = new CheckLiveEndVideoJob(getVideo2(), getHistoryListener());
        }

        submitJob(firstJob);
    }
}
