package com.velreren.video.player.data;

import com.velreren.video.utils.StringUtils;

/**
 * Sanity checks on the ids and history the server hands the player.
 */
public class VideoChecker {
    public static boolean isValidTvId(String tvId) {
        return !StringUtils.isEmpty(tvId) && !"0".equals(tvId);
    }

    /**
     * A history position at or past the tail means the video was watched to the end: it plays
     * again from the start.
     */
    public static void checkHistory(IVideo video) {
        int tail = video.getTailerTime();
        if (tail > 0 && video.getVideoPlayTime() >= tail) {
            video.setVideoPlayTime(-1);
        }
    }
}
