/*
 * Declares creation of video jobs for a video, each reporting to a listener: episodes from cache,
 * fetched episodes, or the full episode list.
 */
package com.velreren.sdk.player.data;

import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;

public interface IVideoJobFactory {
    VideoJob createEpisodeFromCacheJob(IVideo video, VideoJobListener listener);
    
    VideoJob createFetchEpisodeJob(IVideo video, VideoJobListener listener);

    VideoJob createFetchFullEpisodeJob(IVideo video, VideoJobListener listener);
}
