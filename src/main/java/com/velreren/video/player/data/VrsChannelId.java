package com.velreren.video.player.data;

/**
 * The recommendation area a channel's videos are asked under.
 */
public class VrsChannelId {
    public static String getArea(int channelId) {
        return channelId > 0 ? String.valueOf(channelId) : "";
    }
}
