package com.velreren.tv.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice engine's event: what was recognised (a type and its keywords).
 * Types the app uses: 1 seek to, 2 seek by, 4 keywords, 11 previous, 12 next.
 */
public class VoiceEvent {
    private final int mType;
    private final List<String> mKeywords;

    public VoiceEvent(int type, List<String> keywords) {
        mType = type;
        mKeywords = keywords == null ? new ArrayList<String>() : keywords;
    }

    public int getType() {
        return mType;
    }

    public List<String> getKeywords() {
        return mKeywords;
    }

    public String getKeyword() {
        return mKeywords.isEmpty() ? null : mKeywords.get(0);
    }

    @Override
    public String toString() {
        return "VoiceEvent(type=" + mType + ", keywords=" + mKeywords + ")";
    }
}
