/*
 * Passes the channel list request's name for an id through as is.
 */
package com.velreren.video.ui.album4.channel;

import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;

/** Channel look-ups for the album pages. */
public class ChannelUtils {
    public static String getChannelName(int channelId) {
        return QChannelListDataRequest.getInstance().getChannelNameByID(channelId);
    }
}
