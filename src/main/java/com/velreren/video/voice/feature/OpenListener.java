package com.velreren.video.voice.feature;

import android.content.Context;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.IVoiceListener;
import com.velreren.video.voice.open.OpenVoiceBase;

import java.util.ArrayList;
import java.util.List;

/**
 * A voice feature that opens one screen on its keyword: the keyword is the string
 * getDescriptionId names, doOpen opens the screen.
 */
public abstract class OpenListener extends OpenVoiceBase implements IVoiceListener {

    public OpenListener(Context context) {
        super(context);
    }

    /** The screen in front, which the voice starts its screens from. */
    protected Context getContext() {
        return getVoiceContext();
    }

    protected int getDescriptionId() {
        return getLayoutId();
    }

    protected int getLayoutId() {
        return 0;
    }

    protected boolean doOpen() {
        return open();
    }

    protected boolean open() {
        return false;
    }

    @Override
    protected int getKeywordResId() {
        return getDescriptionId();
    }

    @Override
    protected boolean onKeywordMatched() {
        return doOpen();
    }

    @Override
    public List<VoiceEvent> getSupportedEvents() {
        List<VoiceEvent> list = new ArrayList<VoiceEvent>();
        list.add(VoiceEventFactory.createKeywordsEvent(getKeyword()));
        return list;
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        return matchesEvent(event);
    }
}
