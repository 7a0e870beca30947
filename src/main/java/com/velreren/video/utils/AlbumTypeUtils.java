package com.velreren.video.utils;

/**
 * Facts that follow from an album's channel.
 */
public class AlbumTypeUtils {

    /** Channels of long videos (films, series, animation, variety): their items show a length. */
    public static boolean isDurationChannel(int chnId) {
        return chnId == 1 || chnId == 2 || chnId == 4 || chnId == 6;
    }

    /** Whether an album type number (Album.type) is a single video rather than an album of episodes. */
    public static boolean isSingleVideo(int type) {
        return type == 0;
    }
}
