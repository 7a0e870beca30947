/*
 * Builds a branching job graph for on-demand video. A switcher picks an album or tv history fetch,
 * and both lead to album info. An episode switcher then runs either history correction plus
 * episode fetch for series, or an empty job otherwise, and every path ends at a job reporting
 * playlist ready. Album info reports basic info, the history corrector or the empty episode job
 * reports history, and the episode fetch reports episodes and feeds a basic info job that reports
 * full episodes.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobSwitcher;
import com.velreren.video.player.lib2.data.HistoryUtils;
import com.velreren.video.player.lib2.data.job.BasicInfoJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.lib2.data.job.FetchEpisodeJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryJob;
import com.velreren.video.player.lib2.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.lib2.data.job.HistoryCorrectorJob;
import com.velreren.video.utils.LogUtils;

public final class VodLoader extends VideoLoader {

    private static final String TAG = "Player/Lib/Data/VodLoader";

    /**
     * Shared by both history fetch jobs.
     */
    private IHistoryFetcher historyFetcher;

    public VodLoader(LoaderEnvironment loaderContext, IVideo video,
            IHistoryFetcher historyFetcher) {
        super(loaderContext, video);
        this.historyFetcher = historyFetcher;
    }

    @Override
    public final String getName() {
        return TAG;
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {
        // Switchers have no listener, so they report nothing themselves.
        VideoJobSwitcher fetchHistorySwitcher = new VideoJobSwitcher(getVideo2(), null);
        VideoJob fetchHistoryOfAlbumJob = new FetchHistoryOfAlbumJob(getVideo2(), null, historyFetcher);
        VideoJob fetchHistoryJob = new FetchHistoryJob(getVideo2(), null, historyFetcher);
        VideoJob albumInfoJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
        VideoJobSwitcher episodeSwitcher = new VideoJobSwitcher(getVideo2(), null);
        VideoJob fetchEpisodeJob = new FetchEpisodeJob(getVideo2(), getEpisodeListener());
        BasicInfoJob fetchBasicEpisodeJob = new BasicInfoJob(getVideo2(), getFullEpisodeListener());
        VideoJob historyCorrectorJob = new HistoryCorrectorJob(getVideo2(), getHistoryListener());
        VideoJob emptyEpisodeJob = new EmptyJob(getVideo2(), getHistoryListener());
        EmptyJob finishJob = new EmptyJob(getVideo2(), getPlaylistListener());

        fetchHistorySwitcher.link(albumHistoryCondition, fetchHistoryOfAlbumJob);
        fetchHistorySwitcher.link(tvHistoryCondition, fetchHistoryJob);
        // Linked with a null condition after the two history branches. The two conditions cannot
        // both pass, since one needs a valid tv id and the other an invalid one; with a valid id
        // and a play time of 0 or more, neither passes.
        fetchHistorySwitcher.link(null, albumInfoJob);

        fetchHistoryOfAlbumJob.link(albumInfoJob);
        fetchHistoryJob.link(albumInfoJob);
        albumInfoJob.link(episodeSwitcher);
        episodeSwitcher.link(episodeCondition, historyCorrectorJob);
        // Non-series videos still report history through the empty job's history listener, so the
        // listener gets a history notice either way.
        episodeSwitcher.link(null, emptyEpisodeJob);
        historyCorrectorJob.link(fetchEpisodeJob);
        // fetchEpisodeJob links to two jobs: the playlist finish job and the full episode basic
        // info job.
        fetchEpisodeJob.link(finishJob, fetchBasicEpisodeJob);
        emptyEpisodeJob.link(finishJob);

        submitJob(fetchHistorySwitcher);
    }

    /**
     * Field initializers run at construction, before any fullLoad2, so the conditions are set by
     * the time onFullLoad2 links them.
     */
    private VideoJobSwitcher.ISwitchCondition tvHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public final boolean checkPass(IVideo video) {
            // For example, a valid tv id with play time -1 passes, while the same id with play
            // time 0 fails.
            boolean isPass = HistoryUtils.isValidTvId(video.getTvId()) && video.getVideoPlayTime() < 0;
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mTvHistoryCondition.checkPass() return "
                        + isPass);
            }
            return isPass;
        }
    };

    private VideoJobSwitcher.ISwitchCondition albumHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public final boolean checkPass(IVideo video) {
            boolean isPass = !HistoryUtils.isValidTvId(video.getTvId());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mAlbumHistoryCondition.checkPass() return "
                        + isPass);
            }
            return isPass;
        }
    };

    private VideoJobSwitcher.ISwitchCondition episodeCondition = new VideoJobSwitcher.ISwitchCondition() {
        @Override
        public final boolean checkPass(IVideo video) {
            boolean isPass = video.isTvSeries();
            if(LogUtils.mIsDebug){
                LogUtils.d(TAG,"mEpisodeCondition.checkPass() return "+isPass);
            }
            return isPass;
        }
    };
}
