package com.velreren.video.player.data;

import com.velreren.video.player.utils.job.JobResult;

/**
 * Hears a provider's data for the current video arrive.
 */
public interface VideoDataListener {
    void onBasicInfoReady(VideoInfo video);

    void onDetailInfoReady(VideoInfo video);

    void onEpisodeReady(VideoInfo video);

    void onExtraInfoReady(VideoInfo video);

    void onException(int from, VideoInfo video, JobResult error);
}
