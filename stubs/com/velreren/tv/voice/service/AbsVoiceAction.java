package com.velreren.tv.voice.service;

import com.velreren.tv.voice.VoiceEvent;

/**
 * Stand-in for the voice engine's action: the event (keyword) it answers to and what it does.
 */
public abstract class AbsVoiceAction {
    private final VoiceEvent mEvent;
    private final KeyWordType mKeyWordType;

    public AbsVoiceAction(VoiceEvent event) {
        this(event, KeyWordType.DEFAULT);
    }

    public AbsVoiceAction(VoiceEvent event, KeyWordType keyWordType) {
        mEvent = event;
        mKeyWordType = keyWordType;
    }

    public VoiceEvent getVoiceEvent() {
        return mEvent;
    }

    public KeyWordType getKeyWordType() {
        return mKeyWordType;
    }

    /** Whether what was said is this action's keyword. */
    boolean matches(VoiceEvent event) {
        String mine = mEvent.getKeyword();
        String said = event.getKeyword();
        if (mine == null || said == null || mEvent.getType() != event.getType()) {
            return false;
        }
        return mKeyWordType == KeyWordType.FUZZY ? mine.contains(said) : mine.equals(said);
    }

    protected abstract boolean dispatchVoiceEvent(VoiceEvent event);
}
