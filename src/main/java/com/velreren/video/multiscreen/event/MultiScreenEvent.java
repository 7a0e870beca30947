package com.velreren.video.multiscreen.event;

import com.velreren.video.multiscreen.utils.VoiceKind;

/**
 * A message for the player from voice or a phone: what to do and its value (a time in ms).
 */
public class MultiScreenEvent {
    private final VoiceKind mKind;
    private final String mValue;

    public MultiScreenEvent(VoiceKind kind, String value) {
        mKind = kind;
        mValue = value;
    }

    public VoiceKind getKind() {
        return mKind;
    }

    public String getValue() {
        return mValue;
    }
}
