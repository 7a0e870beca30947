package com.velreren.video.utils;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;

/**
 * Opens the play page for an album, noting where the user came from.
 */
public class PlayLauncher {
    public static void startPlay(Context context, Album album, String from) {
        PlayerUtils.startVideoPlay(context, album, from);
    }

    public static void launch(Context context, Album album, String from, String tab) {
        PlayerUtils.startVideoPlay(context, album, from + (tab == null ? "" : "_" + tab));
    }
}
