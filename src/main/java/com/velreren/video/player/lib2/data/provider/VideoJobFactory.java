/*
 * Maps each job kind requested through the SDK's job factory interface to a concrete job class.
 * The same video and listener pass through unchanged, and each call builds a new job instance.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoJobFactory;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.video.player.lib2.data.job.BasicInfoJob;
import com.velreren.video.player.lib2.data.job.EpisodeFromCacheJob;
import com.velreren.video.player.lib2.data.job.FetchEpisodeJob;

public final class VideoJobFactory implements IVideoJobFactory {
    @Override
    public final VideoJob createEpisodeFromCacheJob(IVideo video, VideoJobListener listener) {
        return new EpisodeFromCacheJob(video, listener);
    }

    @Override
    public final VideoJob createFetchEpisodeJob(IVideo video, VideoJobListener listener) {
        return new FetchEpisodeJob(video, listener);
    }

    /**
     * A full-episode request is served by BasicInfoJob, not by FetchEpisodeJob, so changing
     * BasicInfoJob changes what a full fetch does.
     */
    @Override
    public final VideoJob createFetchFullEpisodeJob(IVideo video, VideoJobListener listener) {
        return new BasicInfoJob(video, listener);
    }
}
