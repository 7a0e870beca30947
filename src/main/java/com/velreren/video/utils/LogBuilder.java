package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;

/**
 * Short texts of the app's objects for its logs.
 */
public class LogBuilder {
    /** An album's ids and name, or "null". */
    public static String build(Album album) {
        if (album == null) {
            return "null";
        }
        return "Album{qpId=" + album.qpId + ", tvQid=" + album.tvQid + ", chnId=" + album.chnId + ", name=" + album.name
                + "}";
    }
}
