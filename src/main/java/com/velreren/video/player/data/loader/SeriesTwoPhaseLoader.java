/*
 * Pre-load runs album info, episodes, album history, enforced definition and VRS definition as one
 * chain, whatever the network flag says; full load submits only a plain playlist job.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;

public class SeriesTwoPhaseLoader extends VideoLoader {
    public SeriesTwoPhaseLoader(ILoaderContext context, IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        VideoJob fetchPlayListJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
        submit(fetchPlayListJob);
    }

    @Override
    protected void onPreLoad(boolean networkAvaliable) {
        VideoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
        VideoJob fetchEpisodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener());
        // The album history job gets no listener and takes the login state, cookie and default
        // user id from the context. Only the later VRS definition job carries the history
        // listener.
        VideoJob fetchHistoryJob = new FetchHistoryOfAlbumJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId());
        VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);

        // Album history is linked after episodes and before the enforced definition job, so the
        // definition jobs run after it in the chain.
        fetchAlbumInfoJob.link(fetchEpisodeJob);
        fetchEpisodeJob.link(fetchHistoryJob);
        fetchHistoryJob.link(fetchEnforcedDefinitionJob);
        fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);

        submit(fetchAlbumInfoJob);
    }
}
