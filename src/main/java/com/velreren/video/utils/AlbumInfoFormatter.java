/*
 * Formats a player, its video or an album for the logs; each level hands inward and prints "null"
 * for a null at any level.
 */
package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.player.Player;

/**
 * Short album descriptions for the logs.
 */
public class AlbumInfoFormatter {
    public static String format(Album album) {
        if (album == null) {
            return "null";
        }
        return "Album{qpId=" + album.qpId + ", tvQid=" + album.tvQid + ", name=" + album.name + ", order="
                + album.order + "}";
    }

    public static String format(VideoInfo video) {
        return video == null ? "null" : format(video.getAlbum());
    }

    public static String format(Player player) {
        // A player without a video gives "Player{null}".
        return player == null ? "null" : "Player{" + format(player.getVideo()) + "}";
    }
}
