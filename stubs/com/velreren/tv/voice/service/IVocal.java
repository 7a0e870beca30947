package com.velreren.tv.voice.service;

import java.util.List;

/**
 * Stand-in for the voice engine: a listener that names its actions.
 */
public interface IVocal {
    List<AbsVoiceAction> getSupportedVoices();
}
