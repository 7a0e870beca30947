/*
 * Logs menu show, hide and click events under one tag; the AlbumInfoModel passed to sendShow is
 * not read.
 */
package com.velreren.video.ui.album4.utils;

import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.utils.LogUtils;

/** Counts the showing and use of a page's menu (logged only). */
public class PageStatistics {
    private static final String TAG = "PageStatistics";

    public static void sendShow(int row, int column, AlbumInfoModel info) {
        // Row and column are logged joined by a comma, for example "2,3".
        LogUtils.d(TAG, "menu show ", row, ",", column);
    }

    public static void sendHide(int reason) {
        LogUtils.d(TAG, "menu hide ", reason);
    }

    public static void sendClick(int which) {
        LogUtils.d(TAG, "menu click ", which);
    }
}
