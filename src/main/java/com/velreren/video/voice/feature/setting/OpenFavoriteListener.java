/*
 * Supplies OpenListener's two hooks: getDescriptionId gives the favourites keyword resource, and
 * doOpen, run on a match, starts the favourites screen through UnifiedIntents and always returns
 * true.
 */
package com.velreren.video.voice.feature.setting;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.voice.feature.OpenListener;

public class OpenFavoriteListener extends OpenListener {

    public OpenFavoriteListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_favorite_default;
    }

    @Override
    protected boolean doOpen() {
        UnifiedIntents.startFavoriteActivity(getContext());
        return true;
    }
}
