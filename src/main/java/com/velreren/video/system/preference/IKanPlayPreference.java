package com.velreren.video.system.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the user stopped in each IWatch (carousel) channel: the video (tvId), its place in the
 * channel's list and the position in it, in seconds.
 */
public class IKanPlayPreference {
    private static final String NAME = "ikan_play";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Records the place; an offset below 0 keeps the one stored. */
    public static void addLocalHistory(Context context, String tvId, int index, int offset, String channelId) {
        SharedPreferences.Editor editor = sp(context).edit()
                .putString(channelId + "_tvid", tvId)
                .putInt(channelId + "_index", index);
        if (offset >= 0) {
            editor.putInt(channelId + "_offset", offset);
        }
        editor.apply();
    }

    public static int getIndexOfChannel(Context context, String channelId) {
        return sp(context).getInt(channelId + "_index", 0);
    }

    public static String getVrsTvIdOfChannel(Context context, String channelId) {
        return sp(context).getString(channelId + "_tvid", "");
    }

    public static int getOffsetOfChannel(Context context, String channelId) {
        return sp(context).getInt(channelId + "_offset", 0);
    }

    /** The full-screen player's record of a channel's video: the place in its list is kept. */
    public static void addPlayRecord(Context context, String tvId, String channelId, int offset, String extra) {
        sp(context).edit()
                .putString(channelId + "_tvid", tvId)
                .putInt(channelId + "_offset", offset)
                .apply();
    }
}
