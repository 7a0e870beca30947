package com.velreren.video.openplay.service.feature.playstate;

import android.content.Context;

/**
 * Tells other apps how the player's video plays; the device config hands it to OpenApiManager.
 */
public class VideoPlayStateReporter {
    private final Context mContext;

    public VideoPlayStateReporter(Context context) {
        mContext = context;
    }
}
