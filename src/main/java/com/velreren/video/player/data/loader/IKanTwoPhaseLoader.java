/*
 * Splits loading into two entry points. onPreLoad fetches album info, then uses a switcher to run
 * either episodes and album history or neither, followed by the stress-test definition and
 * definitions. onFullLoad only submits a plain job that carries the playlist listener. As in
 * IKanLoader, the constructor copies the channel id, name and vertical-picture flag from the
 * params onto the video.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobSwitcher;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

public class IKanTwoPhaseLoader extends VideoLoader {
    private static final String TAG = "IKanTwoPhaseLoader";
    private final PlayParams mParams;

    public IKanTwoPhaseLoader(final ILoaderContext context, final IVideo video, final PlayParams param) {
        super(context, video);
        mParams = param;
        getVideo().setIChannelId(mParams.mChannelId);
        getVideo().setChannelName(mParams.mChannelName);
        getVideo().setPictureVertical(mParams.mIsPicVertical);
    }

    /**
     * 实现了加载策略和流程的绑定(可以支持灵活的链接和切换)
     *
     * @param networkAvaliable true 有网; false 无网络
     */
    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        // Nothing is fetched here; the job only carries the playlist listener.
        final VideoJob playlistJob = new VideoJob(getVideo(), getDefaultPlaylistListener());
        submit(playlistJob);
    }

    @Override
    protected void onPreLoad(boolean networkAvaliable) {
        final VideoJob basicJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener());
        // Both switcher branches end at this job, which holds the default history listener.
        final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        final VideoJobSwitcher switcher = new VideoJobSwitcher(getVideo(), null);
        final VideoJob episodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener()); //拉剧集
        final VideoJob historyJob = new FetchHistoryOfAlbumJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //多集拉专辑播放历史
        final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //压测
        // Set to true so a failed episode fetch still lets album history and the stress test run.
        episodeJob.setRunNextWhenFail(true);
        switcher.link(mEpisodeCondition, episodeJob);
        // Non-series videos skip both episodes and album history and go straight to the
        // stress-test job.
        switcher.link(null, enforcedDefinitionJob);
        basicJob.link(switcher);
        // Album history is fetched only on the series branch, between episodes and the stress
        // test.
        episodeJob.link(historyJob);
        historyJob.link(enforcedDefinitionJob); //压测
        enforcedDefinitionJob.link(definitionJob); //拉清晰度
        submit(basicJob);
    }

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
