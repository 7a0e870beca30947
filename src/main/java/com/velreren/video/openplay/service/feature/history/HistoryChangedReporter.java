/*
 * Broadcasts play-history changes to other apps. Each call to reportHistoryChanged sends one
 * intent with ACTION, carrying the action code under "action" and the media under "media".
 */
package com.velreren.video.openplay.service.feature.history;

import android.content.Context;
import android.content.Intent;

import com.velreren.tv.client.data.Media;

/**
 * Tells other apps that the play history changed: 1 added, 2 one removed, 3 cleared.
 */
public class HistoryChangedReporter {
    public static final String ACTION = "com.velreren.video.openapi.HISTORY_CHANGED";

    private final Context mContext;

    public HistoryChangedReporter(Context context) {
        mContext = context;
    }

    /**
     * The action value is passed on unchecked, so the codes 1 to 3 are a convention the callers
     * keep.
     */
    public void reportHistoryChanged(int action, Media media) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("action", action);
        intent.putExtra("media", media);
        mContext.sendBroadcast(intent);
    }
}
