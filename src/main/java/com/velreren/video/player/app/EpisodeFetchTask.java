/*
 * A Runnable that reads the album's episode list and episode count from the video and hands them,
 * with the album id, to the pingback sender for its report of episodes that cannot play.
 */
package com.velreren.video.player.app;

import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.data.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports the episode numbers of an album that have no playable episode.
 */
class EpisodeFetchTask implements Runnable {
    private final PingbackSender sender;
    private final String albumId;
    private final VideoInfo video;

    EpisodeFetchTask(PingbackSender sender, String albumId, VideoInfo video) {
        this.sender = sender;
        this.albumId = albumId;
        this.video = video;
    }

    @Override
    public void run() {
        List<Episode> episodes = video.getEpisodes();
        // A null episode list is sent as an empty one, so the sender always receives a list.
        sender.sendEpisodeNoPlayList(albumId, episodes != null ? episodes : new ArrayList<Episode>(),
                video.getTvCount());
    }
}
