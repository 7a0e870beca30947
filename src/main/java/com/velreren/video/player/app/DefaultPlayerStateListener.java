/*
 * A Pingback whose every callback is empty. Preprocessing, preparing, ad start and end, stop and
 * play-next events are accepted and dropped, so a player can be handed this listener wherever
 * nothing has to be reported.
 */
package com.velreren.video.player.app;

import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.player.Pingback;
import com.velreren.video.player.player.Player;
import com.velreren.video.player.utils.job.JobResult;

/**
 * The pingback of a player that reports nothing.
 */
class DefaultPlayerStateListener implements Pingback {
    @Override
    public void onPreprocessBegin(Player player, VideoInfo video) {
    }

    @Override
    public void onPreprocessEnd(Player player, VideoInfo video, JobResult result) {
    }

    @Override
    public void onPreparing(Player player) {
    }

    @Override
    public void onAdStart(Player player, boolean videoDataComing) {
    }

    @Override
    public void onAdEnd(Player player) {
    }

    @Override
    public void onStopped(Player player) {
    }

    @Override
    public void onPlayNext(Player player, VideoInfo nextVideo) {
    }
}
