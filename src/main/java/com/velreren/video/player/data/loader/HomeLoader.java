/*
 * Loads a video whose playlist the provider already holds. The chain reports that playlist first,
 * then fetches album info, play history, the stress-test definition and definitions with head and
 * tail points, in that order. With no playlist, no job is submitted and an error is raised
 * instead.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchHistoryJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.PlayParams;

public class HomeLoader extends VideoLoader {
    public HomeLoader(final ILoaderContext context, final IVideo video) {
        super(context, video);
    }

    public HomeLoader(final ILoaderContext context, final IVideo video, final PlayParams param) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        // The provider's playlist decides the whole path; an empty list leads to the error branch.
        if (!ListUtils.isEmpty(getVideo().getProvider().getPlaylist())) {
            // The playlist is not fetched: a plain VideoJob carries the playlist listener so the
            // given list is reported at the head of the chain.
            final VideoJob playlistJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
            playlistJob.setRunNextWhenFail(false); //列表失败时不继续后续流程
            final VideoJob basicJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
            final VideoJob historyJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId());
            final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
            final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //压测
            playlistJob.link(basicJob);
            basicJob.link(historyJob);
            historyJob.link(enforcedDefinitionJob);
            enforcedDefinitionJob.link(definitionJob);
            submit(playlistJob);
        } else {
            // Reports the failure through notifyException with the video and a JobError. Nothing
            // is submitted on this path.
            notifyException(5, getVideo(), new JobError("", "no playlist provided"));
        }
    }

}
