/*
 * Builds one chain of jobs for the current album and submits its first job. With a network, each
 * chain fetches album info, play history, a stress-test definition, definitions with head and tail
 * points, and a playlist. Without a network, a shorter chain runs instead. onFullLoad chooses one
 * of three builders from the album type and the series and source flags. The builders differ in
 * whether episodes are fetched and where the playlist comes from. Every chain is fully linked
 * before its head is submitted.
 */
package com.velreren.video.player.data.loader;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.job.FetchAlbumInfoJob;
import com.velreren.video.player.data.job.FetchEnforcedDefinitionFromStressJob;
import com.velreren.video.player.data.job.FetchEpisodeJob;
import com.velreren.video.player.data.job.FetchEpisodeOfOfflineJob;
import com.velreren.video.player.data.job.FetchHistoryJob;
import com.velreren.video.player.data.job.FetchHistoryOfAlbumJob;
import com.velreren.video.player.data.job.FetchHistoryOfOfflineJob;
import com.velreren.video.player.data.job.FetchPlaylistBySourceJob;
import com.velreren.video.player.data.job.FetchPlaylistFromTvRecommend;
import com.velreren.video.player.data.job.FetchPlaylistStubJob;
import com.velreren.video.player.data.job.FetchVrsDefinitionHeadTailJob;
import com.velreren.video.player.data.job.VideoJob;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

//按专辑类型(单集/多集/source)选择不同的加载流程
public class CommonVideoLoader extends VideoLoader {
    private static final String TAG = "CommonVideoLoader";
    /**
     * Passed only to the source playlist job in sourceOnload.
     */
    private final PlayParams mParams;

    public CommonVideoLoader(final ILoaderContext context, final IVideo video, final PlayParams param) {
        super(context, video);
        mParams = param;
    }

    /**
     * 实现了加载策略和流程的绑定(可以支持灵活的链接和切换)
     *
     * @param networkAvaliable true 有网; false 无网络
     */
    @Override
    protected void onFullLoad(boolean networkAvaliable) {
        final Album album = getVideo().getAlbum();
        final AlbumType type = album.getType();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onFullLoad albumtype = " + album.getType() + ",isSeries=" + album.isSeries() + ", isSourceType = " + album.isSourceType() + ",album=" + album);
        }
        // Routing examples: a VIDEO album that is a series and has the source flag goes to
        // sourceOnload. A VIDEO album that is not a series goes to singleOnload whatever its
        // source flag. An ALBUM never takes the single path. Any other type falls through to
        // singleOnload.
        switch (type) {
        case VIDEO:
            //单个视频, 需要区分是否为多集和是否source类型
            if (album.isSeries()) {
                if (album.isSourceType()) {
                    //多集source
                    sourceOnload(networkAvaliable);
                } else {
                    //多集原生
                    seriesOnload(networkAvaliable);
                }
            } else {
                //单个视频
                singleOnload(networkAvaliable);
            }
            break;
        case ALBUM:
            if (album.isSourceType()) {
                //多集source
                sourceOnload(networkAvaliable);
            } else {
                //多集原生
                seriesOnload(networkAvaliable);
            }
            break;
        default:
            singleOnload(networkAvaliable);
            break;
        }
    }

    /**
     * 单个视频的加载流程
     */
    private void singleOnload(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "singleOnload onFullLoad(" + networkAvaliable + ")" + this);
        }
        if (networkAvaliable) {
            final VideoJob basicInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener()); //拉专辑信息
            // The history job gets no listener here. The default history listener is given to the
            // definition job two lines down instead.
            final VideoJob historyJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //拉播放历史
            final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //拉压测
            final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie()); //拉清晰度和片头片尾
            final VideoJob playlistJob = new FetchPlaylistFromTvRecommend(getVideo(), getDefaultPlaylistListener()); //拉播放列表(推荐)

            // Run order is album info, history, stress test, definitions, then the recommended
            // playlist. Only the head is submitted.
            basicInfoJob.link(historyJob); //专辑信息拉完
            historyJob.link(enforcedDefinitionJob); //拉播放历史
            enforcedDefinitionJob.link(definitionJob); //压测
            definitionJob.link(playlistJob); //拉清晰度
            submit(basicInfoJob);
        } else {
            //离线
            final VideoJob basicInfoJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
            // Offline, the head is a plain VideoJob that carries the basic info listener in place
            // of a fetch job.
            final VideoJob historyJob = new FetchHistoryOfOfflineJob(getVideo(), getDefaultHistoryListener());
            // If the offline history job fails, the chain stops here and the stub playlist job is
            // never reached.
            historyJob.setRunNextWhenFail(false);
            final VideoJob playlistJob = new FetchPlaylistStubJob(getVideo(), getDefaultPlaylistListener());
            basicInfoJob.link(historyJob);
            historyJob.link(playlistJob);
            submit(basicInfoJob);
        }
    }

    /**
     * Has the same chain shape as singleOnload, but the playlist comes from
     * FetchPlaylistBySourceJob, which takes the play params. The jobs are built in a different
     * order from their links; only the link calls set the run order.
     */
    private void sourceOnload(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "sourceOnload onFullLoad(" + networkAvaliable + ")" + this + "param=" + mParams);
        }
        if (networkAvaliable) {
            final VideoJob basicInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener()); //拉专辑信息
            final VideoJob historyJob = new FetchHistoryJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //拉播放历史
            final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie()); //拉清晰度和片头片尾
            final VideoJob playlistJob = new FetchPlaylistBySourceJob(getVideo(), getDefaultPlaylistListener(), mParams); //按source拉播放列表
            final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //拉压测
            basicInfoJob.link(historyJob); //专辑信息拉完
            historyJob.link(enforcedDefinitionJob); //拉播放历史
            enforcedDefinitionJob.link(definitionJob); //压测
            definitionJob.link(playlistJob); //拉清晰度
            submit(basicInfoJob);
        } else {
            //离线
            final VideoJob basicInfoJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
            // This offline branch is identical to the offline branch of singleOnload.
            final VideoJob historyJob = new FetchHistoryOfOfflineJob(getVideo(), getDefaultHistoryListener());
            historyJob.setRunNextWhenFail(false);
            final VideoJob playlistJob = new FetchPlaylistStubJob(getVideo(), getDefaultPlaylistListener());
            basicInfoJob.link(historyJob);
            historyJob.link(playlistJob);
            submit(basicInfoJob);
        }
    }

    /**
     * 多集原生的加载流程, 剧集拉取失败时不再继续后续流程
     */
    private void seriesOnload(boolean networkAvaliable) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "seriesOnload onFullLoad(" + networkAvaliable + ")" + this);
        }
        if (networkAvaliable) {
            // Episodes are fetched straight after album info, so every later job sees the episode
            // list.
            final VideoJob basicInfoJob = new FetchAlbumInfoJob(getVideo(), getDefaultBasicInfoListener()); //拉专辑信息
            final VideoJob episodeJob = new FetchEpisodeJob(getVideo(), getDefaultEpisodeListener()); //拉剧集
            // A failed episode fetch ends the online chain before history, definitions and
            // playlist.
            episodeJob.setRunNextWhenFail(false);
            // For series, history is fetched per album rather than per video, again without its
            // own listener.
            final VideoJob historyJob = new FetchHistoryOfAlbumJob(getVideo(), null, getContext().isLogin(), getContext().getCookie(), getContext().getDefaultUserId()); //多集拉专辑播放历史
            final VideoJob definitionJob = new FetchVrsDefinitionHeadTailJob(getVideo(), getDefaultHistoryListener(), getUid(), getContext().getCookie()); //拉清晰度和片头片尾
            final VideoJob enforcedDefinitionJob = new FetchEnforcedDefinitionFromStressJob(getVideo(), null); //压测
            final VideoJob playlistJob = new FetchPlaylistFromTvRecommend(getVideo(), getDefaultPlaylistListener()); //拉播放列表(推荐)

            basicInfoJob.link(episodeJob); //专辑信息拉完
            // Set after linking. A failed album info fetch still lets the chain go on to the
            // episode fetch.
            basicInfoJob.setRunNextWhenFail(true);
            episodeJob.link(historyJob); //拉剧集
            historyJob.link(enforcedDefinitionJob); //拉播放历史
            enforcedDefinitionJob.link(definitionJob); //压测
            definitionJob.link(playlistJob); //拉清晰度
            submit(basicInfoJob);
        } else {
            //离线
            final VideoJob basicInfoJob = new VideoJob(getVideo(), getDefaultBasicInfoListener());
            // The offline series chain adds a local episode job. No job in this chain has
            // setRunNextWhenFail called, unlike the offline chain of singleOnload.
            final VideoJob episodeJob = new FetchEpisodeOfOfflineJob(getVideo(), getDefaultEpisodeListener());
            final VideoJob historyJob = new FetchHistoryOfOfflineJob(getVideo(), getDefaultHistoryListener());
            final VideoJob playlistJob = new FetchPlaylistStubJob(getVideo(), getDefaultPlaylistListener());
            basicInfoJob.link(episodeJob);
            episodeJob.link(historyJob);
            historyJob.link(playlistJob);
            submit(basicInfoJob);
        }
    }
}
