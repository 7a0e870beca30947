/*
 * Loads a playlist named by PlayParams with the same setup as BodanLoader, but onFullLoad2 runs
 * only FetchAlbumInfoJob, with no playlist job or tvId check.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.PlayParams;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;
import com.velreren.video.utils.LogUtils;

/***
 * Two-phase loader for a playlist provided by the play params.
 */
public final class BodanTwoPhaseLoader extends VideoLoader
{
    private final PlayParams playParams;

    public BodanTwoPhaseLoader(LoaderEnvironment parentLoader, IVideo video, PlayParams playParams)
    {
        super(parentLoader, video);
        this.playParams = playParams;
        
        // The playlist id and name are copied into the video when the loader is built.
        getVideo2().setIChannelId(this.playParams.mPlayListId);
        getVideo2().setChannelName(this.playParams.mPlayListName);
        getVideo2().setPictureVertical(false);
    }

    @Override
    public final String getName()
    {
        return "Player/Lib/Data/BodanTwoPhaseLoader";
    }

    @Override
    protected final void onFullLoad2(boolean isHistoryExists)
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d(getName(), "onFullLoad(" + isHistoryExists + ")" + this);
        }
        
        // An empty playlist is reported with code 5 and BODAN_PLAYLIST_EMPTY, and no job runs.
        if (getVideo2().getProvider().isPlaylistEmpty())
        {
            notifyException2(
                    5, 
                    getVideo2(), 
                    new JobError("BODAN_PLAYLIST_EMPTY", "no playList", "no playlist provided", ""));
        }
        else
        {
            //fetchalbuminfo
            VideoJob fetchAlbumInfo = new FetchAlbumInfoJob(getVideo2(), null);
            
            // The job is built with a null listener, unlike the chain in BodanLoader.
            submitJob(fetchAlbumInfo);
        }
    }
}
