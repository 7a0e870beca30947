/*
 * Splits loading into a pre-load and a full load. The pre-load builds album, episode and
 * definition or history data; the full load submits only a playlist job. The pre-load picks its
 * chain from the network flag: online it uses the album info fetch job and the definition jobs,
 * offline it uses offline episode and history jobs and no definition jobs.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeOfOfflineJob;
import com.velreren.video.player.data.job.FetchHistoryOfOfflineJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;

public class SeriesSimpleTwoPhaseLoader extends VideoLoader {
    private static final String TAG = "SeriesSimpleTwoPhaseLoader";

    public SeriesSimpleTwoPhaseLoader(ILoaderContext context, IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onFullLoad(" + networkAvaliable + ")" + this);
        }

        // Ignores the network flag and submits a plain VideoJob carrying the playlist listener.
        VideoJob fetchPlaylistJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
        submit(fetchPlaylistJob);
    }

    @Override
    protected void onPreLoad(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onPreLoad(" + networkAvaliable + ")" + this);
        }

        // Online chain: album info fetch, a plain episode job with the episode listener, enforced
        // definition, then VRS definition, which carries the history listener.
        if (networkAvaliable) {
            VideoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
            VideoJob fetchEpisodeJob = new VideoJob(getVideo(), getDefaultEpisodeListener());
            VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
            VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);

            fetchAlbumInfoJob.link(fetchEpisodeJob);
            fetchEpisodeJob.link(fetchEnforcedDefinitionJob);
            fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);

            submit(fetchAlbumInfoJob);
        } else {
            // Offline chain: a plain album info job, then the offline episode job, then the
            // offline history job. Here the offline history job carries the history listener in
            // place of the VRS definition job.
            VideoJob fetchAlbumInfoJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
            VideoJob fetchEpisodeJob = new FetchEpisodeOfOfflineJob(getVideo(), getDefaultEpisodeListener());
            VideoJob fetchHistoryJob = new FetchHistoryOfOfflineJob(getVideo(), getDefaultHistoryListener());

            fetchAlbumInfoJob.link(fetchEpisodeJob);
            fetchEpisodeJob.link(fetchHistoryJob);

            submit(fetchAlbumInfoJob);
        }
    }
}
