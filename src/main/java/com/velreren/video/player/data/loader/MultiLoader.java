/*
 * Loads a video handed over from another screen, where the album id and play position may be
 * missing. The chain fetches the album id if it is absent, then picks album history, single-video
 * history or neither, and fetches multi-screen info. For series it then fetches episodes and
 * corrects history; otherwise it reports history directly. Both paths end with the recommended
 * playlist. Two switchers make these choices at run time from the video's state.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.VideoChecker;
import com.velreren.video.player.data.job.FetchAlbumIdJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchHistoryJob;
import com.velreren.video.player.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.data.job.FetchMultiScreenInfoJob;
import com.velreren.video.player.data.job.FetchPlaylistFromTvRecommend;
import com.velreren.video.player.data.job.HistoryCorrectorJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobSwitcher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

public class MultiLoader extends VideoLoader {
    private static final String TAG = "MultiLoader";

    public MultiLoader(final ILoaderContext context, final IVideo video) {
        super(context, video);
    }

    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        final VideoJob albumIdJob = new FetchAlbumIdJob(getVideo(), null);
        final VideoJobSwitcher historySwitcher = new VideoJobSwitcher(getVideo(), null);
        final VideoJob albumHistoryJob = new FetchHistoryOfAlbumJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //多集拉专辑播放历史
        final VideoJob tvHistoryJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //拉单集播放历史
        // Multi-screen info carries the basic info listener, so it plays the album info role of
        // the other loaders.
        final VideoJob infoJob = new FetchMultiScreenInfoJob(getVideo(), getDefaultBasicInfoListener()); //拉多屏信息
        final VideoJobSwitcher episodeSwitcher = new VideoJobSwitcher(getVideo(), null);
        final VideoJob episodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener()); //拉剧集
        final VideoJob correctorJob = new HistoryCorrectorJob(getVideo(), getDefaultHistoryListener()); //修正播放历史
        // A plain job that only carries the history listener, so non-series videos still get
        // history reported.
        final VideoJob historyJob = new VideoJob(getVideo(), getDefaultHistoryListener()); //非剧集时通知播放历史
        final VideoJob playlistJob = new FetchPlaylistFromTvRecommend(getVideo(), getDefaultPlaylistListener()); //拉播放列表(推荐)

        VideoJob header;
        //没有专辑id时先拉专辑id
        if (StringUtils.isEmpty(getVideo().getAlbumId())) {
            // With an empty album id the id fetch runs first, so the history switcher sees the
            // fetched id; otherwise the switcher itself is the head.
            header = albumIdJob;
            albumIdJob.link(historySwitcher);
        } else {
            header = historySwitcher;
        }
        // The two history conditions exclude each other: one needs an invalid tv id, the other a
        // valid one. A valid tv id with a play time of zero or more matches neither and goes
        // straight to the info job.
        historySwitcher.link(mAlbumHistoryCondition, albumHistoryJob);
        historySwitcher.link(mTvHistoryCondition, tvHistoryJob);
        historySwitcher.link(null, infoJob);
        albumHistoryJob.link(infoJob);
        tvHistoryJob.link(infoJob);
        infoJob.link(episodeSwitcher);
        episodeSwitcher.link(mEpisodeCondition, episodeJob);
        // On the series branch, history is reported by the corrector after episodes are fetched;
        // both branches meet at the playlist job.
        episodeJob.link(correctorJob);
        correctorJob.link(playlistJob);
        episodeSwitcher.link(null, historyJob);
        historyJob.link(playlistJob);
        submit(header);
    }

    /**
     * Example: a valid tv id with play time -1 passes; the same id with play time 0 fails.
     */
    private VideoJobSwitcher.ISwitchCondition mTvHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {
        public boolean checkPass(final IVideo video) {
            // 1) 有效的tvId
            // 2) 无上次播放历史
            boolean ret = VideoChecker.isValidTvId(video.getTvId())
                    && video.getVideoPlayTime() < 0;

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mTvHistoryCondition.checkPass() return " + ret);
            }

            return ret;
        }
    };

    /**
     * Passes for any invalid tv id, whatever the play time.
     */
    private VideoJobSwitcher.ISwitchCondition mAlbumHistoryCondition = new VideoJobSwitcher.ISwitchCondition() {

        public boolean checkPass(final IVideo video) {
            // 1) 无有效的tvId
            boolean ret = !VideoChecker.isValidTvId(video.getTvId());

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mAlbumHistoryCondition.checkPass() return " + ret);
            }

            return ret;
        }
    };

    private VideoJobSwitcher.ISwitchCondition mEpisodeCondition = new VideoJobSwitcher.ISwitchCondition() {
        public boolean checkPass(final IVideo v) {
            boolean ret = v.isTvSeries();
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "mEpisodeCondition.checkPass() return " + ret);
            }
            return ret;
        }
    };
}
