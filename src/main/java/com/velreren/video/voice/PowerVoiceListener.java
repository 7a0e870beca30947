/*
 * Offers one voice keyword from resources; running it simulates a power key press through
 * KeyEventUtils.
 */
package com.velreren.video.voice;

import android.content.Context;
import android.view.KeyEvent;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.video.R;
import com.velreren.video.widget.metro.utils.KeyEventUtils;

import java.util.Collections;
import java.util.List;

/**
 * "关机": presses the TV's power key. Only a device that lets the app send system keys obeys.
 */
class PowerVoiceListener implements IVocal, Runnable {
    private final Context context;

    PowerVoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // Sends only the key code; whether anything happens depends on KeyEventUtils and the
        // system.
        KeyEventUtils.simulateKeyEvent(KeyEvent.KEYCODE_POWER);
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        // Builds a new one-element immutable list and a new action on each call, reading the
        // keyword through the stored context.
        return Collections.singletonList(VoiceUtils.createVoiceAction(context.getString(R.string.voice_power_off), this, KeyWordType.DEFAULT));
    }
}
