/*
 * Voice command bound to the voice_setting_storage string. On a keyword match it calls
 * OpenChannelHelper.openStorageSetting with VoiceManager's smart context, then returns true so the
 * event counts as handled.
 */
package com.velreren.video.voice.open.setting;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenStorageSetting extends OpenVoiceBase
{

    public OpenStorageSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_setting_storage;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openStorageSetting(getVoiceContext());
        return true;
    }
}
