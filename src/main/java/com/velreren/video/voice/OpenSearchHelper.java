/*
 * Handles search events from the voice service by taking the spoken keyword and opening the search
 * results screen with it. It declares no events of its own, and prepare has nothing to set up.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.ui.albumlist3.UnifiedIntents;

import java.util.List;

/**
 * A search command (event type 3): shows the search results for what was said.
 */
public class OpenSearchHelper implements IVoiceAsyncListener {
    private static final int TYPE_SEARCH = 3;
    public OpenSearchHelper(Context context) {
    }

    @Override
    public void prepare() {
    }

    @Override
    public List<VoiceEvent> getSupportedEvents() {
        return null;
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        String keyword = VoiceUtils.getEventKeyword(event);
        // Other event types and blank keywords return false so that another listener can take the
        // event.
        if (event.getType() != TYPE_SEARCH || VoiceUtils.isBlank(keyword)) {
            return false;
        }
        // Trimmed so that leading or trailing spaces from recognition are not searched.
        UnifiedIntents.startSearchResultWithInput(VoiceManager.instance().getSmartContext(), 1, keyword.trim());
        return true;
    }
}
