/*
 * Splits a live load into two phases. onPreLoad submits album info followed by an EmptyJob for
 * trailers, or a single EmptyJob otherwise. onFullLoad2 submits one EmptyJob regardless of the
 * network flag. Every job here gets a null listener, so none of them reports to the basic, history
 * or playlist listeners.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.utils.LogUtils;

public final class LiveTwoPhaseLoader extends VideoLoader {
    public LiveTwoPhaseLoader(LoaderEnvironment environment, IVideo iVideo) {
        super(environment, iVideo);
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/LiveTwoPhaseLoader";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        if(LogUtils.mIsDebug)
            LogUtils.d("Player/Lib/Data/LiveTwoPhaseLoader", "onFullLoad");
        submitJob(new EmptyJob(getVideo2(), null));
    }

    @Override
    protected final void onPreLoad() {
        VideoJob firstJob;

        if (getVideo2().isTrailer()){
            // With a null listener, the album info is fetched but no listener is told about it.
            firstJob = new FetchAlbumInfoJob(getVideo2(), null);
            VideoJob secondJob = new EmptyJob(getVideo2(), null);
            firstJob.link(secondJob);
        }else{
            firstJob = new EmptyJob(getVideo2(), null);
        }

        submitJob(firstJob);
    }
}
