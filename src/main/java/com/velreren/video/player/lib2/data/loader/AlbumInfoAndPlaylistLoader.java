/*
 * Picks which chain of data jobs fills the video's episode list and playlist, based on its album
 * type and series flags, and submits that chain. onFullLoad2 dispatches to a single, source or
 * series loader. Each one does nothing when isHistoryExists is false. Otherwise it calls
 * addToPlaylist on the provider, builds jobs, links them in order and submits only the first. An
 * EmptyJob takes the place of a fetch whose data the video or provider already holds, so the chain
 * keeps its shape and its listener.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.player.lib2.data.job.BasicInfoJob;
import com.velreren.video.player.lib2.data.job.EpisodeFromCacheJob;
import com.velreren.video.player.lib2.data.job.FetchDetailEpisodeForSourceJob;
import com.velreren.video.player.lib2.data.job.FetchEpisodeJob;
import com.velreren.video.player.lib2.data.job.FetchEpisodePlaylistJob;
import com.velreren.video.player.lib2.data.job.FetchTvRecommendJob;
import com.velreren.video.utils.LogUtils;

/**
 * The implementation class for albuminfoandplaylist loader.
 */
public final class AlbumInfoAndPlaylistLoader extends VideoLoader
{
    /**
     * Passed only to FetchTvRecommendJob.
     */
    private IPlayerLibProfile profile;
    
    /**
     * When true, the single-video path fetches TV recommendations even if the flower-show type is
     * not 1.
     */
    private boolean preview;
    public AlbumInfoAndPlaylistLoader(LoaderEnvironment parentLoader, IVideo video, IPlayerLibProfile profile, boolean preview)
    {
        super(parentLoader, video);
        this.profile = profile;
        this.preview = preview;
    }

    @Override
    public final String getName()
    {
        return "Player/Lib/Data/AlbumInfoAndPlaylistLoader";
    }

    @Override
    protected final void onFullLoad2(boolean isHistoryExists)
    {
        IVideo video = getVideo2();
        AlbumType albumType = video.getAlbum().getType();
        
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "onFullLoad albumtype=" + albumType+",isSeries="+video.isSeries()+
                    ", isSourceType = "+ video.isSourceType() + "video.isFlowerShowRecommend()" +video.getFlowerShowType());
        }
        
        // Worked case: a VIDEO that is a series of source type with flower-show type 0 goes to
        // loadSource, while the same video with type 1 goes to loadSingle. An ALBUM never takes
        // the single path, and any other type falls to loadSingle.
        switch (albumType)
        {
        case ALBUM: 
            if (video.isSourceType())
            {
                loadSource(isHistoryExists);
            }
            else
            {
                //系列 合集
                loadSeries(isHistoryExists);
            }
            break;
        case VIDEO:
            //只对视频用
            if (!video.isSeries() || (video.getFlowerShowType() == 1))
            {
                loadSingle(isHistoryExists);
            }
            else if (video.isSourceType())
            {
                loadSource(isHistoryExists);
            }
            else
            {
                loadSeries(isHistoryExists);
            }
            break;
        default:
            loadSingle(isHistoryExists);
            break;
        }
    }
    /** load single album*/
    private void loadSingle(boolean isHistoryExists)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "singleOnload onFullLoad(" + preview + ")" + getVideo2().getFlowerShowType());
        }
        
        if (isHistoryExists)
        {
            VideoJob fetchTvRecommendJob = null;
            
            // Preview or flower-show type 1 adds with 1 and fetches recommendations; all other
            // single videos add with 3 and run only an EmptyJob, so the playlist listener is still
            // handed a job.
            if (preview || getVideo2().getFlowerShowType() == 1)
            {
                getVideo2().getProvider().addToPlaylist(null, 1);
                fetchTvRecommendJob = new FetchTvRecommendJob(getVideo2(), getPlaylistListener(), this.profile);
            }
            else
            {
                getVideo2().getProvider().addToPlaylist(null, 3);
                fetchTvRecommendJob = new EmptyJob(getVideo2(), getPlaylistListener());
            }

            submitJob(fetchTvRecommendJob);
        }
    }
    
    /** load source album*/
    private void loadSource(boolean isHistoryExists)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "sourceOnload onFullLoad(" + isHistoryExists + ")");
        }

        if (isHistoryExists)
        {
            getVideo2().getProvider().addToPlaylist(null, 3);

            VideoJob initEpisodeJob = null;
            // Episodes already filled skip the fetch; this EmptyJob has no listener, unlike the
            // series path.
            if (getVideo2().isEpisodeFilled())
            {
                initEpisodeJob = new EmptyJob(getVideo2(), null);
            }
            else
            {
                initEpisodeJob = new FetchDetailEpisodeForSourceJob(getVideo2());
            }
            
            VideoJob fetchPlaylistFromEpisode = null;
            // A playlist the provider already holds skips FetchEpisodePlaylistJob but keeps the
            // playlist listener.
            if (getVideo2().getProvider().isPlaylistReady())
            {
                fetchPlaylistFromEpisode = new EmptyJob(getVideo2(), getPlaylistListener());
            }
            else
            {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(getName(), "sourceOnload FetchPlaylistBySourceJob onFullLoad");
                }
                
                VideoJob fetchPlaylistBySourceJob = new FetchEpisodePlaylistJob(getVideo2(), getPlaylistListener());
                fetchPlaylistFromEpisode = fetchPlaylistBySourceJob;
            }
            // The playlist job is linked after the episode job and only the episode job is
            // submitted, so episodes come first.
            initEpisodeJob.link(fetchPlaylistFromEpisode);
            submitJob(initEpisodeJob);
        }
    }
    
    /** load series album, mix, programs*/
    private void loadSeries(boolean isHistoryExists)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "seriesOnload onFullLoad(" + isHistoryExists + ")" + this);
        }

        if (isHistoryExists)
        {
            getVideo2().getProvider().addToPlaylist(null, 3);

            VideoJob fetchAlbumDetailJob = null;
            VideoJob fetchEpisodeJob = null;
            VideoJob fetchAlbumBaseJob = null;
            //已经填充剧集列表的话 不需要
            if (getVideo2().isEpisodeFilled())
            {
                fetchAlbumDetailJob = new EmptyJob(getVideo2(), getFullEpisodeListener());
                fetchEpisodeJob = new EmptyJob(getVideo2(), getEpisodeListener());
                fetchAlbumBaseJob = new EmptyJob(getVideo2(), getFullEpisodeListener());
            }
            else
            {
                fetchAlbumDetailJob = new EpisodeFromCacheJob(getVideo2(), getFullEpisodeListener());
                
                //获取albumDetail剧集信息
                fetchEpisodeJob = new FetchEpisodeJob(getVideo2(), getEpisodeListener());
                
                //获取albumBasic
                fetchAlbumBaseJob = new BasicInfoJob(getVideo2(), getFullEpisodeListener());
            }
            
            VideoJob fetchPlaylistFromEpisode = null;
            if (getVideo2().getProvider().isPlaylistReady())
            {
                fetchPlaylistFromEpisode = new EmptyJob(getVideo2(), getPlaylistListener());
            }
            else
            {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(getName(), "seriesOnload FetchPlaylistFromEpisode onFullLoad");
                }
                
                VideoJob fetchEpisodeBroadJob = new FetchEpisodePlaylistJob(getVideo2(), getPlaylistListener());
                fetchPlaylistFromEpisode = fetchEpisodeBroadJob;
            }
            // The order is cached episodes, episode detail, basic info, then playlist; only the
            // head of the chain is submitted.
            fetchAlbumDetailJob.link(fetchEpisodeJob);
            fetchEpisodeJob.link(fetchAlbumBaseJob);
            fetchAlbumBaseJob.link(fetchPlaylistFromEpisode);
            
            submitJob(fetchAlbumDetailJob);
        }
    }

}
