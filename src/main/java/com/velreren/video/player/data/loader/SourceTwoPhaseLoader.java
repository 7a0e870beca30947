/*
 * Pre-load runs album info, a plain VideoJob in the history position, enforced definition and VRS
 * definition as one chain, using the network flag only for logging; full load submits only a plain
 * playlist job.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;

public class SourceTwoPhaseLoader extends VideoLoader {
    private static final String TAG = "SourceTwoPhaseLoader";

    public SourceTwoPhaseLoader(ILoaderContext context, IVideo video) {
        super(context, video);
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
        // Named for history but built as a plain VideoJob with no listener. History data reaches
        // the listener only through the VRS definition job, which gets the default history
        // listener, uid and cookie.
        VideoJob fetchHistoryJob = new VideoJob(getVideo(), null);
        VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);

        fetchAlbumInfoJob.link(fetchHistoryJob);
        fetchHistoryJob.link(fetchEnforcedDefinitionJob);
        fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);

        submit(fetchAlbumInfoJob);
    }
}
