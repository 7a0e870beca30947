/*
 * Runs one linear job chain for a full load: album info, episodes, enforced definition, VRS
 * definition, then playlist, submitted from its first job. The album info, episode and playlist
 * steps are plain VideoJob instances carrying the default basic-info, episode and playlist
 * listeners. The VRS definition job takes the history listener along with the uid and cookie.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;

public class SeriesSimpleLoader extends VideoLoader {
    private static final String TAG = "SeriesSimpleLoader";

    public SeriesSimpleLoader(ILoaderContext context, IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onFullLoad(" + networkAvaliable + ")" + this);
        }

        VideoJob fetchAlbumInfoJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
        VideoJob fetchEpisodeJob = new VideoJob(getVideo(), getDefaultEpisodeListener());
        VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        VideoJob fetchPlaylistJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
        VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);

        // The links form a single chain from album info to playlist, with enforced definition
        // placed between episodes and VRS definition.
        fetchAlbumInfoJob.link(fetchEpisodeJob);
        fetchEpisodeJob.link(fetchEnforcedDefinitionJob);
        fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);
        fetchVrsDefinitionJob.link(fetchPlaylistJob);

        submit(fetchAlbumInfoJob);
    }
}
