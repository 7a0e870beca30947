/*
 * Loads a video opened from outside by fetching album info as the main routine, then its history
 * through the injected fetcher. The same two-job chain is submitted whether or not the network is
 * available, since the flag is not read.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryJob;
import com.velreren.video.utils.LogUtils;

public final class OutsideLoader extends VideoLoader {

    /**
     * Passed only to FetchHistoryJob.
     */
    private IHistoryFetcher historyFetcher;

    public OutsideLoader(LoaderEnvironment environment, IVideo iVideo, IHistoryFetcher iHistoryFetcher) {
        super(environment, iVideo);
        historyFetcher = iHistoryFetcher;
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/OutsideLoader";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {

        if(LogUtils.mIsDebug)
            LogUtils.d("Player/Lib/Data/OutsideLoader", "onRun() video.tvId=" + getVideo2().getTvId()+"video.albumId"+getVideo2().getAlbumId());
        FetchAlbumInfoJob outLoadFirstJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
        outLoadFirstJob.setMainRoutine(true);


        VideoJob outLoadSecJob = new FetchHistoryJob(getVideo2(), getHistoryListener(), historyFetcher);

        // History is linked behind album info, so only the album info job is submitted directly.
        outLoadFirstJob.link(outLoadSecJob);

        submitJob(outLoadFirstJob);
    }
}
