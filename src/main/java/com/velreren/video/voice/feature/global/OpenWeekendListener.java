/*
 * Voice handler tied to the voice_cinema_default string resource; opening launches the weekend
 * screen through EntryUtils.startWeekend with the listener's context and always reports true.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.voice.EntryUtils;
import com.velreren.video.voice.feature.OpenListener;

public class OpenWeekendListener extends OpenListener {

    public OpenWeekendListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_cinema_default;
    }

    @Override
    protected boolean doOpen() {
        EntryUtils.startWeekend(getContext());
        return true;
    }

}
