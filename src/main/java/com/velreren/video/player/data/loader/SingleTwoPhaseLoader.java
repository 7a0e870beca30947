/*
 * Pre-load runs album info, a history step, enforced definition and VRS definition as one chain;
 * full load submits only a plain playlist job. The constructor flag decides whether the history
 * step is a real history fetch or a plain VideoJob.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchHistoryJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;

public class SingleTwoPhaseLoader extends VideoLoader {
    private static final String TAG = "SingleTwoPhaseLoader";

    /**
     * Fixed at construction, so every pre-load from this loader makes the same history choice.
     */
    private final boolean mFetchHistory;

    public SingleTwoPhaseLoader(ILoaderContext context, IVideo video, boolean fetchHistory) {
        super(context, video);
        mFetchHistory = fetchHistory;

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "SingleTwoPhaseLoader(" + fetchHistory + ")");
        }
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        VideoJob fetchPlaylistJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
        submit(fetchPlaylistJob);
    }

    @Override
    protected void onPreLoad(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreload: network available=" + networkAvaliable);
        }

        VideoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
        VideoJob fetchHistoryJob;
        // When mFetchHistory is false, a plain VideoJob with no listener takes the history
        // position, so the chain keeps the same links either way. The real fetch uses the
        // context's login state, cookie and default user id.
        if (mFetchHistory) {
        	fetchHistoryJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId());
        } else {
        	fetchHistoryJob = new VideoJob(getVideo(), null);
        }
        VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);

        fetchAlbumInfoJob.link(fetchHistoryJob);
        fetchHistoryJob.link(fetchEnforcedDefinitionJob);
        fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);

        submit(fetchAlbumInfoJob);
    }
}
