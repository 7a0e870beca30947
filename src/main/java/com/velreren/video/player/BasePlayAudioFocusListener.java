/*
 * Audio focus listener for the base play activity that only logs each focus change value; it does
 * not pause, duck or resume playback.
 */
package com.velreren.video.player;

import android.media.AudioManager;

import com.velreren.video.utils.LogUtils;

class BasePlayAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final BasePlayActivity activity;
    
    BasePlayAudioFocusListener(BasePlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        LogUtils.i("Player/BasePlayActivity", "onAudioFocusChange focusChange = " + focusChange);
    }

}
