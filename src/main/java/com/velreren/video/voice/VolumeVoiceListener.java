/*
 * Offers three voice actions whose keywords are read from string resources. When one runs, it acts
 * on the music stream through AudioManager: two step the volume and one mutes it.
 */
package com.velreren.video.voice;

import android.content.Context;
import android.media.AudioManager;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Volume by voice: louder, softer, mute. The device shows its volume bar.
 */
class VolumeVoiceListener implements IVocal {
    private final Context context;

    VolumeVoiceListener(Context context) {
        this.context = context;
    }

    /**
     * direction is an AudioManager adjust constant, or 0 for mute. AudioManager.ADJUST_SAME is
     * also 0, so passing it takes the mute path too.
     */
    private AbsVoiceAction createAction(int keywordId, final int direction) {
        return VoiceUtils.createVoiceAction(context.getString(keywordId), new Runnable() {
            @Override
            public void run() {
                // The service is looked up each time the action runs, not when the action is
                // created.
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (direction == 0) {
                    audio.setStreamMute(AudioManager.STREAM_MUSIC, true);
                } else {
                    audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, AudioManager.FLAG_SHOW_UI);
                }
            }
        }, KeyWordType.DEFAULT);
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        List<AbsVoiceAction> actions = new ArrayList<AbsVoiceAction>();
        actions.add(createAction(R.string.voice_volume_up, AudioManager.ADJUST_RAISE));
        actions.add(createAction(R.string.voice_volume_down, AudioManager.ADJUST_LOWER));
        // Here 0 is the mute marker that createAction checks, not an AudioManager constant.
        actions.add(createAction(R.string.voice_volume_mute, 0));
        return actions;
    }
}
