package com.velreren.video.ui.album4.utils;

import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.utils.LogUtils;

/** Reports what the user does on the history and favourites page (logged only). */
public class ActionReporter {
    private static final String TAG = "ActionReporter";

    public static void reportPageShow(String tagName, AlbumInfoModel info) {
        LogUtils.d(TAG, "page show ", tagName);
    }

    /** 0 delete one item. */
    public static void reportDeleteAction(int action) {
        LogUtils.d(TAG, "delete ", action);
    }

    /** 0 confirm, 1 cancel, 3 back. */
    public static void reportDialogAction(int action) {
        LogUtils.d(TAG, "dialog ", action);
    }
}
