/*
 * Voice handler tied to the voice_channel_all_default string resource; opening starts the
 * all-channel activity through EntryUtils with the listener's context and always reports true.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.voice.EntryUtils;
import com.velreren.video.voice.feature.OpenListener;

public class OpenAllChannelListener extends OpenListener {

    public OpenAllChannelListener(Context context) {
        super(context);
    }

    @Override
    protected int getDescriptionId() {
        return R.string.voice_channel_all_default;
    }

    @Override
    protected boolean doOpen() {
        EntryUtils.startAllChannelActivity(getContext());
        return true;
    }

}
