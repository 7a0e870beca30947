package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobResult;

/**
 * Hears a player's steps that the playback statistics report: preprocessing, preparing, ads,
 * stopping and the switch to the next video.
 */
public interface Pingback {
    void onPreprocessBegin(Player player, VideoInfo video);

    void onPreprocessEnd(Player player, VideoInfo video, JobResult result);

    void onPreparing(Player player);

    void onAdStart(Player player, boolean videoDataComing);

    void onAdEnd(Player player);

    void onStopped(Player player);

    void onPlayNext(Player player, VideoInfo nextVideo);
}
