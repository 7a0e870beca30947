/*
 * Extends the SDK event input with voice and multiscreen hooks: filtering a list of voice actions,
 * reading and writing an int voice state, handling multiscreen events and dispatching MSMessage
 * key kinds.
 */
package com.velreren.video.player.ui;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.sdk.player.IEventInput;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.video.multiscreen.event.MultiScreenEvent;

import java.util.List;

public abstract interface VoiceEventInput extends IEventInput
{
    public abstract List<AbsVoiceAction> filterVoiceActions(List<AbsVoiceAction> actions);

	public abstract int getVoiceState();

	public abstract void setVoiceState(int state);

	public abstract void handleMessage(MultiScreenEvent event);
	
	public abstract boolean dispatchKeyKind(MSMessage.KeyKind keyKind);
}
