/*
 * Supplies OpenListener's two hooks: getDescriptionId gives the play-history keyword resource, and
 * doOpen, run when it matches, starts the play history screen through UnifiedIntents and always
 * returns true.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.voice.feature.OpenListener;

public class OpenPlayHistoryListener extends OpenListener {

    public OpenPlayHistoryListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_play_history_default;
    }

    @Override
    protected boolean doOpen() {
        UnifiedIntents.startPlayHistoryActivity(getContext());
        return true;
    }
}
