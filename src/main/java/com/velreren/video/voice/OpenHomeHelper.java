/*
 * Registers two home keywords read from string resources, both run by this helper. Running opens
 * the home screen through openHomeTab with an empty block, which gives tab index -1.
 */
package com.velreren.video.voice;

import android.content.Context;

import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.IVocal;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home keywords ("主页", "首页"): bring the home screen up on its default tab.
 */
public class OpenHomeHelper implements IVocal, Runnable {
    private final Context context;
    private final List<AbsVoiceAction> mActions = new ArrayList<AbsVoiceAction>();

    public OpenHomeHelper(Context context) {
        this.context = context;
    }

    public void prepare() {
        // Each prepare call appends again, so calling it twice doubles every action.
        mActions.add(VoiceUtils.createVoiceAction(context.getString(R.string.voice_remote_home1), this, KeyWordType.DEFAULT));
        mActions.add(VoiceUtils.createVoiceAction(context.getString(R.string.voice_remote_home2), this, KeyWordType.DEFAULT));
    }

    @Override
    public void run() {
        // Uses the voice manager's current context; the stored context only reads the keyword
        // strings.
        OpenChannelHelper.openHomeTab(VoiceManager.instance().getSmartContext(), "");
    }

    @Override
    public List<AbsVoiceAction> getSupportedVoices() {
        return mActions;
    }
}
