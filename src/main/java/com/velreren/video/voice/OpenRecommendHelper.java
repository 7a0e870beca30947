package com.velreren.video.voice;

import android.content.Context;

import com.velreren.video.voice.open.channel.OpenHomeRecommendChannel;

/**
 * The recommendation keyword: opens the home recommendation tab.
 */
public class OpenRecommendHelper extends OpenHomeRecommendChannel {

    public OpenRecommendHelper(Context context) {
        super(context);
    }

    public void prepare() {
    }
}
