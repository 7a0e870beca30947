/*
 * Loads a playlist whose id and name come from PlayParams. The constructor copies them into the
 * video, and onFullLoad2 either reports an empty playlist or runs a chain of three jobs.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.PlayParams;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.CheckTvIdJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.utils.LogUtils;

/***
 * Loader for a playlist provided by the play params.
 */
public final class BodanLoader extends VideoLoader
{
    private final PlayParams playParams;

    public BodanLoader(LoaderEnvironment parentLoader, IVideo video, PlayParams playParams)
    {
        super(parentLoader, video);
        this.playParams = playParams;
        
        // These setters run at construction, before any load, so the video carries the playlist
        // channel from the start.
        getVideo2().setIChannelId(this.playParams.mPlayListId);
        getVideo2().setChannelName(this.playParams.mPlayListName);
        getVideo2().setPictureVertical(false);
    }

    @Override
    public final String getName()
    {
        return "Player/Lib/Data/BodanLoader";
    }

    @Override
    protected final void onFullLoad2(boolean isHistoryExists)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "onFullLoad(" + isHistoryExists + ")" + this);
        }
        
        // An empty provider playlist is reported through notifyException2 with code 5, and no job
        // is submitted.
        if(getVideo2().getProvider().isPlaylistEmpty())
        {
            notifyException2(
                    5, 
                    getVideo2(), 
                    new JobError("BODAN_PLAYLIST_EMPTY", "no playList", "no playlist provided", ""));
        }
        else
        {
            // The chain is an EmptyJob for the playlist listener, then FetchAlbumInfoJob marked as
            // the main routine, then CheckTvIdJob; only the first is submitted.
            VideoJob initPlaylistJob = new EmptyJob(getVideo2(), getPlaylistListener());
            VideoJob checkSinglePrematchJob = new CheckTvIdJob(getVideo2(), getHistoryListener());
            //fetchalbuminfo
            VideoJob fetchAlbumInfo = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
            ((PerfVideoJob) fetchAlbumInfo).setMainRoutine(true);
            
            initPlaylistJob.link(fetchAlbumInfo);
            fetchAlbumInfo.link(checkSinglePrematchJob);
            
            submitJob(initPlaylistJob);
        }
    }
}
