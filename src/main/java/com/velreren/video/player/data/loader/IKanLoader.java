/*
 * Loads a channel video, starting with a playlist: either the one the provider already holds or
 * one fetched for the channel id. After that come album info, play history, episodes for series
 * only, the stress-test definition and definitions. A switcher after history chooses at run time
 * between the episode job and going straight to the stress test, using the video's series flag.
 * The constructor copies channel details from the params onto the video.
 */
package com.velreren.video.player.data.loader;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchHistoryOfIKanJob;
import com.velreren.video.player.data.job.FetchPlaylistFromQipu;
import com.velreren.video.player.data.job.FetchPlaylistFromQipuRecommend;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.player.data.job.VideoJobSwitcher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

public class IKanLoader extends VideoLoader {
    private static final String TAG = "IKanLoader";
    /**
     * Passed to the recommended playlist fetch as its count argument.
     */
    protected final int IKAN_LIST_MAX_COUNT = 200;
    private final PlayParams mParams;
    private final String mChannelId;

    /**
     * param must not be null. The channel id, channel name and vertical-picture flag are read from
     * it at once and set on the video.
     */
    public IKanLoader(final ILoaderContext context, final IVideo video, final PlayParams param) {
        super(context, video);
        mParams = param;
        mChannelId = mParams.mChannelId;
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
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onFullLoad(" + networkAvaliable + ")" + this);
        }
        final VideoJob playlistJob;
        // Example: a provider that already holds a list gets a plain VideoJob that fetches
        // nothing. With an empty list and mIsRecommend set, the recommend fetch runs for
        // mChannelId with a count of 200.
        if (!ListUtils.isEmpty(getVideo().getProvider().getPlaylist())) {
            playlistJob = new VideoJob(getVideo(), getDefaultPlaylistListener()); //已有播放列表
        } else {
            if (mParams.mIsRecommend) {
                playlistJob = new FetchPlaylistFromQipuRecommend(getVideo(), getDefaultPlaylistListener(), mChannelId, getContext().isLogin(), getContext().getVrsUUID(), getContext().getDefaultUserId(), IKAN_LIST_MAX_COUNT); //拉推荐播放列表
            } else {
                playlistJob = new FetchPlaylistFromQipu(getVideo(), getDefaultPlaylistListener(), mChannelId); //拉播放列表
            }
        }
        playlistJob.setRunNextWhenFail(false); //列表失败时不继续后续流程
        // Album info is not fetched here; a plain VideoJob carries the basic info listener.
        final VideoJob basicJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
        final VideoJob historyJob = new FetchHistoryOfIKanJob(getVideo(), null, mParams); //拉播放历史
        final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie());
        final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //压测
        final VideoJobSwitcher switcher = new VideoJobSwitcher(getVideo(), null);
        final VideoJob episodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener()); //拉剧集
        // Set to true so a failed episode fetch still goes on to the stress-test job.
        episodeJob.setRunNextWhenFail(true);
        //剧集才拉剧集信息, 否则直接压测
        switcher.link(mEpisodeCondition, episodeJob);
        // This link is registered with no condition after the series branch, giving non-series
        // videos a direct path to the stress-test job.
        switcher.link(null, enforcedDefinitionJob);
        episodeJob.link(enforcedDefinitionJob);
        enforcedDefinitionJob.link(definitionJob); //压测
        playlistJob.link(basicJob);
        basicJob.link(historyJob);
        // The full chain runs playlist, basic info, history, switcher, then the episode job or
        // not, stress test, and definitions. No playlist job follows, since the playlist comes
        // first.
        historyJob.link(switcher);
        submit(playlistJob);
    }

    /**
     * Field initialisers run before the constructor body, so this condition exists by the time
     * onFullLoad links it.
     */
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
