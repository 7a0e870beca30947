/*
 * Builds the job chain for a full load of a video. The chain can start with an album id fetch,
 * then a history step chosen by the video's tv id and play time, then album info. Next comes an
 * episode step chosen by whether the video is a series, followed by enforced definition, VRS
 * definition and playlist jobs. Every branch rejoins a shared job, so all paths end in the same
 * three-job tail. Only the album info, episode, VRS definition and playlist jobs carry the
 * loader's default listeners; the rest get a null listener.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoChecker;
import com.velreren.video.player.data.job.FetchAlbumIdJob;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchHistoryJob;
import com.velreren.video.player.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.data.job.FetchPlaylistFromTvRecommend;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.HistoryCorrectorJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobSwitcher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

public class OutsideLoader extends VideoLoader {
    private static final String TAG = "OutsideLoader";

    /**
     * Passes only when the tv id is valid and the play time is negative. For example, a valid tv
     * id with play time -1 passes, while the same tv id with play time 0 fails.
     */
    private VideoJobSwitcher.ISwitchCondition mTvHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public boolean checkPass(IVideo video) {
            boolean pass = VideoChecker.isValidTvId(video.getTvId()) && video.getVideoPlayTime() < 0;

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mTvHistoryCondition.checkPass() return " + pass);
            }

            return pass;
        }
    };

    /**
     * Passes exactly when the tv id is invalid, so it and mTvHistoryCondition never both pass for
     * one video. A video with a valid tv id and a play time of zero or more passes neither.
     */
    private VideoJobSwitcher.ISwitchCondition mAlbumHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public boolean checkPass(IVideo video) {
            boolean pass = !VideoChecker.isValidTvId(video.getTvId());

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mAlbumHistoryCondition.checkPass() return " + pass);
            }

            return pass;
        }
    };

    /**
     * Picks the episode branch for series videos.
     */
    private VideoJobSwitcher.ISwitchCondition mEpisodeCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public boolean checkPass(IVideo video) {
            boolean pass = video.isTvSeries();

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mEpisodeCondition.checkPass() return " + pass);
            }

            return pass;
        }
    };

    public OutsideLoader(ILoaderContext context, IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        VideoJob fetchAlbumIdJob = new FetchAlbumIdJob(getVideo(), null);
 	    VideoJobSwitcher initHistorySwitcherJob = new VideoJobSwitcher(getVideo(), null);
        VideoJob fetchAlbumHistoryJob = new FetchHistoryOfAlbumJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId());
        VideoJob fetchHistoryJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId());
        VideoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
        VideoJobSwitcher requireEpisodeSwitcherJob = new VideoJobSwitcher(getVideo(), null);
        VideoJob fetchEpisodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener());
        VideoJob historyCorrectorJob = new HistoryCorrectorJob(getVideo(), null);
        VideoJob updateHistoryJob = new VideoJob(getVideo(), null);
        VideoJob fetchEnforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null);
        VideoJob fetchVrsDefinitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        VideoJob fetchPlaylistJob = new FetchPlaylistFromTvRecommend(getVideo(), getDefaultPlaylistListener());
        // The history switcher gets three linked jobs in this order: album history under
        // mAlbumHistoryCondition, tv history under mTvHistoryCondition, and album info with a null
        // condition. Both history jobs then link to that same album info job, so every branch
        // reaches album info.
        initHistorySwitcherJob.link(mAlbumHistoryCondition, fetchAlbumHistoryJob);
        initHistorySwitcherJob.link(mTvHistoryCondition, fetchHistoryJob);
        initHistorySwitcherJob.link(null, fetchAlbumInfoJob);
        fetchAlbumHistoryJob.link(fetchAlbumInfoJob);
        fetchHistoryJob.link(fetchAlbumInfoJob);
        fetchAlbumInfoJob.link(requireEpisodeSwitcherJob);
        // Series videos go through the episode fetch and history correction. Other videos go
        // through updateHistoryJob, a plain VideoJob. Both paths join at the enforced definition
        // job.
        requireEpisodeSwitcherJob.link(mEpisodeCondition, fetchEpisodeJob);
        requireEpisodeSwitcherJob.link(null, updateHistoryJob);
        fetchEpisodeJob.link(historyCorrectorJob);
        historyCorrectorJob.link(fetchEnforcedDefinitionJob);
        updateHistoryJob.link(fetchEnforcedDefinitionJob);
        fetchEnforcedDefinitionJob.link(fetchVrsDefinitionJob);
        fetchVrsDefinitionJob.link(fetchPlaylistJob);

        VideoJob header = null;

        // With no album id, the album id job is linked ahead of the history switcher and becomes
        // the head; otherwise the switcher is submitted directly.
        if (StringUtils.isEmpty(getVideo().getAlbumId())) {
            fetchAlbumIdJob.link(initHistorySwitcherJob);
            header = fetchAlbumIdJob;
        } else {
            header = initHistorySwitcherJob;
        }
        submit(header);
    }
}
