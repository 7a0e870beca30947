package com.velreren.video.ui.screensaver;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.utils.IntentUtils;

import java.util.List;

/**
 * Heard first: any voice command wakes the screen from the screen saver, and then goes on to the
 * listener that acts on it.
 */
public class ScreensaverVoiceListener implements IVoiceListener {

    @Override
    public List<VoiceEvent> getSupportedEvents() {
        return null;
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        IntentUtils.exitScreenSaver(VoiceManager.instance().getSmartContext());
        return false;
    }
}
