package com.velreren.tv.voice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the voice engine's event factory.
 */
public class VoiceEventFactory {
    public static final int TYPE_KEYWORDS = 4;

    public static VoiceEvent createVoiceEvent(int type, String keyword) {
        List<String> keywords = new ArrayList<String>();
        if (keyword != null) {
            keywords.add(keyword);
        }
        return new VoiceEvent(type, keywords);
    }

    public static VoiceEvent createKeywordsEvent(String keyword) {
        return createVoiceEvent(TYPE_KEYWORDS, keyword);
    }
}
