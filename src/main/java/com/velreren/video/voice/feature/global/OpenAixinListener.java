/*
 * Supplies a fixed layout resource id and, when opened, calls VoiceHelper.openAixin with this
 * listener's context, then returns true whatever that call does.
 */
package com.velreren.video.voice.feature.global;

import android.content.Context;

import com.velreren.video.voice.VoiceHelper;
import com.velreren.video.voice.feature.OpenListener;

public class OpenAixinListener extends OpenListener {
    public OpenAixinListener(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        // Raw resource id
        return 2131100655;
    }

    @Override
    protected boolean open() {
        VoiceHelper.openAixin(getContext());
        return true;
    }
}
