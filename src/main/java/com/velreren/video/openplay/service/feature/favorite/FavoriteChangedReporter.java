/*
 * Broadcasts a FAVORITE_CHANGED intent that carries an action code and the affected Media, sent
 * through the context given at construction.
 */
package com.velreren.video.openplay.service.feature.favorite;

import android.content.Context;
import android.content.Intent;

import com.velreren.tv.client.data.Media;

/**
 * Tells other apps that the favourites changed: 1 added, 2 one removed, 3 cleared.
 */
public class FavoriteChangedReporter {
    public static final String ACTION = "com.velreren.video.openapi.FAVORITE_CHANGED";

    private final Context mContext;

    public FavoriteChangedReporter(Context context) {
        mContext = context;
    }

    /**
     * action is sent as is with no range check, and media is put even when null.
     */
    public void reportFavoriteChanged(int action, Media media) {
        Intent intent = new Intent(ACTION);
        intent.putExtra("action", action);
        intent.putExtra("media", media);
        mContext.sendBroadcast(intent);
    }
}
