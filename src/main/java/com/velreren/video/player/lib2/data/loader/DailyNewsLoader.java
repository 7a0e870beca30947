/*
 * Loads a daily news video only when its provider already holds a playlist. It submits a chain of
 * three jobs: an EmptyJob on the playlist listener, album info as the main routine, and
 * CheckTvIdJob on the history listener. With an empty playlist, no job runs and an error is
 * reported instead.
 */
package com.velreren.video.player.lib2.data.loader;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.EmptyJob;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.data.job.CheckTvIdJob;
import com.velreren.video.player.lib2.data.job.FetchAlbumInfoJob;

public final class DailyNewsLoader extends VideoLoader {

    public DailyNewsLoader(LoaderEnvironment environment, IVideo video) {
        super(environment, video);
    }

    @Override
    public final String getName() {
        return "Player/Lib/Data/DailyNewsLoader";
    }

    @Override
    protected final void onFullLoad2(boolean networkAvailable) {

        if (!getVideo2().getProvider().isPlaylistEmpty()) {

            VideoJob emptyPlaylistJob = new EmptyJob(getVideo2(), getPlaylistListener());
            // The head fetches nothing; it places the playlist listener at the start of the chain.
            emptyPlaylistJob.setRunNextWhenFail(false);

            FetchAlbumInfoJob fetchAlbumInfoJob = new FetchAlbumInfoJob(getVideo2(), getBasicListener());
            fetchAlbumInfoJob.setMainRoutine(true);

            CheckTvIdJob checkTvIdJob = new CheckTvIdJob(getVideo2(), getHistoryListener());

            emptyPlaylistJob.link(fetchAlbumInfoJob);
            fetchAlbumInfoJob.link(checkTvIdJob);

            submitJob(emptyPlaylistJob);
        } else {
            // No job is submitted on this path, so this error is the only result; the 5 is passed
            // to notifyException2 as given.
            notifyException2(5, getVideo2(), new JobError("DAILYNEWS_PLAYLIST_EMPTY", "no playList", "no playlist provided", ""));
        }
    }
}
