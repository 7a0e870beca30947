package com.velreren.video.ui.album4.utils;

import android.content.Context;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.albumlist3.utils.MultiUtil;

/**
 * Answers a phone's (multiscreen) request about the album the screen shows.
 */
public class AlbumRequestHelper {

    public static String handleRequest(Context context, MSMessage.RequestKind kind, Album album) {
        return MultiUtil.replyMSNotify(context, kind, album);
    }
}
