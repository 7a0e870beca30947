package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.cache.HistoryInfo;

/**
 * Conversions between albums and play-history entries, and short descriptions of albums and
 * episodes for the log.
 */
public class DataUtils {

    public static String albumInfoToString(Album album) {
        if (album == null) {
            return "Album(null)";
        }
        return "Album(qpId=" + album.qpId + ", tvQid=" + album.tvQid + ", name=" + album.name + ", chnId="
                + album.chnId + ", order=" + album.order + ", playTime=" + album.playTime + ")";
    }

    public static String episodeToString(Episode episode) {
        if (episode == null) {
            return "Episode(null)";
        }
        return "Episode(tvQid=" + episode.tvQid + ", name=" + episode.name + ", order=" + episode.order + ")";
    }

    /** The history entry that playing the album's current episode leaves, stamped now. */
    public static HistoryInfo createHistoryInfo(Album album, String cookie) {
        long now = System.currentTimeMillis();
        return new HistoryInfo(album.qpId, album.tvQid, album.order, album.playTime, now, now, cookie);
    }

    /** An album that holds only what a history entry knows: ids, episode and position. */
    public static Album createAlbumFromHistoryInfo(HistoryInfo info) {
        Album album = new Album();
        album.qpId = info.getAlbumId();
        album.tvQid = info.getTvId();
        album.order = info.getPlayOrder();
        album.playTime = info.getPlayTime();
        album.addTime = String.valueOf(info.getAddTime());
        return album;
    }
}
