package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;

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
}
