package com.velreren.video.player.player;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobResult;

/**
 * Runs before a player prepares a video (authorization) and says whether it may go on
 * ("psc_success") or why not.
 */
public interface PrepareSyncCallback {
    JobResult preprocess(Player player, VideoInfo video);
}
