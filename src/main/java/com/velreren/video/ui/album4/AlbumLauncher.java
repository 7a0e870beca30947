package com.velreren.video.ui.album4;

import android.content.Context;

import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;

/**
 * Opens the album list screens from home tiles: a channel, a channel filtered by a tag, the play
 * history.
 */
public class AlbumLauncher {

    private static String channelName(int channelId) {
        String name = QChannelListDataRequest.getInstance().getChannelNameByID(channelId);
        return name != null ? name : "";
    }

    public static void startChannelPage(Context context, int channelId, String from, String source) {
        UnifiedIntents.startAlbumlistActivity(context, channelName(channelId), String.valueOf(channelId));
    }

    /** The channel's albums that carry the tag. */
    public static void startTagPage(Context context, String tagId, int channelId, String from, String source) {
        String name = channelName(channelId);
        UnifiedIntents.startAlbumlistActivityFromApi2(context, 0, 0, 0, name, String.valueOf(channelId), name, tagId);
    }

    public static void startFunctionPage(Context context, String tagId, int channelId, String from, String source) {
        startTagPage(context, tagId, channelId, from, source);
    }

    /** A list channel (a chart) showing its first count albums. */
    public static void startChannelActivity(Context context, int channelId, String channelName, int count) {
        UnifiedIntents.DataModel4Api model = new UnifiedIntents.DataModel4Api();
        model.chnId = String.valueOf(channelId);
        model.chnName = channelName;
        model.count = count;
        UnifiedIntents.startAlbumlistActivityFromApi(context, model);
    }

    public static void startHistoryActivity(Context context) {
        UnifiedIntents.startPlayHistoryActivity(context);
    }
}
