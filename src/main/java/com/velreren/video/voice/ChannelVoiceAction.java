/*
 * Voice action bound to one channel. When its event is dispatched, it opens that channel's album
 * list in the voice manager's current context and reports the event as handled.
 */
package com.velreren.video.voice;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.ui.albumlist3.UnifiedIntents;

/**
 * A home channel's keyword: opens that channel's album list.
 */
class ChannelVoiceAction extends AbsVoiceAction {
    private final Channel mChannel;

    ChannelVoiceAction(OpenChannelHelper2 helper, VoiceEvent event, Channel channel) {
        super(event);
        mChannel = channel;
    }

    @Override
    protected boolean dispatchVoiceEvent(VoiceEvent event) {
        // Uses the voice manager's smart context at dispatch time instead of a context kept at
        // construction.
        UnifiedIntents.startAlbumlistActivity(VoiceManager.instance().getSmartContext(), mChannel);
        return true;
    }
}
