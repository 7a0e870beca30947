/*
 * Keeps the last search key and click type in static fields set by setSearchKey and setClickType.
 * Each pingback method formats its arguments, and where used those fields, into one text line that
 * send writes to the debug log. Several arguments are accepted but never appear in the line.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.content.Context;

import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * Pingbacks (usage statistics) of the album lists. Analytics has no server here: each pingback
 * is written to the log only.
 */
public class QAPingback {
    private static final String TAG = "QAPingback";
    public static final String HOT = "HOT";
    public static final String SUGGEST = "SUGGEST";
    /**
     * Both fields start empty and keep their value until replaced, so every later search pingback
     * repeats the last key and type set.
     */
    private static String sClickType = "";
    private static String sSearchKey = "";

    /**
     * Does nothing; the context is not read.
     */
    public static void setUserAgent(Context context) {
    }

    public static void setSearchKey(String key) {
        sSearchKey = key;
    }

    public static void setClickType(String type) {
        sClickType = type;
    }

    private static void send(String event, String params) {
        LogUtils.d(TAG, "pingback " + event + ": " + params);
    }

    public static void labelTagClickPingback(Tag tag, String channelName, String from) {
        send("tagclick", "tag=" + (tag == null ? "" : tag.getName()) + ", chn=" + channelName + ", from=" + from);
    }

    public static void albumClickPingback(String qpId, String from, int enterType, String channelName, int position,
            int lineItemNum, Tag tag) {
        // The row is the position divided by the items per line, for example position 7 with 5 per
        // line gives row 1. A lineItemNum of 0 or less gives row 0 and avoids division by zero.
        send("albumclick", "id=" + qpId + ", from=" + from + ", enter=" + enterType + ", chn=" + channelName
                + ", row=" + (lineItemNum > 0 ? position / lineItemNum : 0) + ", tag=" + (tag == null ? "" : tag.getName()));
    }

    public static void searchRequestPingback(Context context, List<Album> list, long timeToken, int loadIndex,
            int indexChild, Tag currentTag, Tag defaultTag, boolean isFromChannel) {
        // Only the list size (0 for a null list) and timeToken are logged from the arguments.
        send("searchrequest", "key=" + sSearchKey + ", type=" + sClickType + ", count=" + (list == null ? 0 : list.size())
                + ", time=" + timeToken);
    }

    public static void searchItemClickPingback(Context context, int enterType, Album album, int position) {
        send("searchclick", "key=" + sSearchKey + ", id=" + (album == null ? "" : album.qpId) + ", pos=" + position);
    }

    public static void showMenuPingback(Context context) {
        send("showmenu", "key=" + sSearchKey);
    }

    public static void noResultPingback(Context context) {
        send("noresult", "key=" + sSearchKey + ", type=" + sClickType);
    }

    public static void requestMultiMenuDataPingback(Context context, boolean byMenu, Album album, long startTime) {
        // The logged time is the milliseconds elapsed since startTime, for example 1000 when
        // startTime was one second before this call.
        send("multimenu", "byMenu=" + byMenu + ", time=" + (System.currentTimeMillis() - startTime));
    }
}
