/*
 * Supplies OpenListener's two hooks: getDescriptionId gives the keyword resource, and doOpen, run
 * on a match, starts the app screen through UnifiedIntents and always returns true.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.voice.feature.OpenListener;

public class OpenAllAppListener extends OpenListener {

    public OpenAllAppListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_all_app_default;
    }

    @Override
    protected boolean doOpen() {
        UnifiedIntents.startAppActivity(getContext());
        return true;
    }
}
