package com.velreren.tv.voice.service;

import com.velreren.tv.voice.VoiceEvent;

import java.util.List;

/**
 * Stand-in for the voice engine: a listener offered every event.
 */
public interface IVoiceListener {
    List<VoiceEvent> getSupportedEvents();

    boolean dispatchVoiceEvent(VoiceEvent event);
}
