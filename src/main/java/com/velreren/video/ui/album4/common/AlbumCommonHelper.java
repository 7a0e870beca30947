package com.velreren.video.ui.album4.common;

import com.velreren.tvapi.tv2.model.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The channel list the home screen loaded last, kept for the album list screens.
 */
public class AlbumCommonHelper {
    private static volatile List<Channel> sChannels = Collections.emptyList();

    public static void updateChannels(List<Channel> channels) {
        sChannels = channels == null ? Collections.<Channel>emptyList() : new ArrayList<Channel>(channels);
    }

    public static void prepareChannelList(List<Channel> channels) {
        updateChannels(channels);
    }

    public static List<Channel> getChannels() {
        return sChannels;
    }
}
