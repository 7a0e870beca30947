/*
 * Supplies OpenListener's two hooks: getDescriptionId gives the news keyword resource, and doOpen,
 * run on a match, opens an album list and always returns true.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.voice.feature.OpenListener;

public class OpenNewsListener extends OpenListener {

    public OpenNewsListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_news_default;
    }

    @Override
    protected boolean doOpen() {
        // The matched keyword itself and a channel id read from a string resource are passed along
        // with the context.
        UnifiedIntents.startAlbumlistActivity(getContext(), getKeyword(), getContext().getString(R.string.voice_news_channel_id));
        return true;
    }
}
