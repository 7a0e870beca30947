package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the home page's loop play stopped, per loop position: the album, its place in the list
 * and the second reached (-2: played to the end).
 */
public class LoopPlayPreference {
    private static final String NAME = "loop_play";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getLoopPlayAlbumId(Context context, int position) {
        return sp(context).getString(position + "_albumid", null);
    }

    public static int getLoopPlayIndex(Context context, int position) {
        return sp(context).getInt(position + "_index", -1);
    }

    public static int getLoopPlayOffset(Context context, int position) {
        return sp(context).getInt(position + "_offset", -1);
    }
}
