/*
 * Builds one voice action per key that RemoteRunnables offers: the key string is the keyword and
 * that key's runnable does the work, so the list is rebuilt on each getSupportedVoices call.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.video.multiscreen.voice.runnables.RemoteRunnables;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote's keys by voice ("向上", "返回", "下一页", ...): each word presses its key on the
 * screen in front.
 */
public class SystemKeyHelper implements IVocal {
    private final Context context;
    private final RemoteRunnables mRemote = new RemoteRunnables();

    public SystemKeyHelper(Context context) {
        this.context = context;
    }

    public void prepare() {
        mRemote.init(context);
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        // init runs with the stored context before getKeys and getRunnable are read, on every call
        // and not only the first.
        prepare();
        List<AbsVoiceAction> actions = new ArrayList<AbsVoiceAction>();
        for (String key : mRemote.getKeys()) {
            actions.add(VoiceUtils.createVoiceAction(key, mRemote.getRunnable(key), KeyWordType.DEFAULT));
        }
        return actions;
    }
}
