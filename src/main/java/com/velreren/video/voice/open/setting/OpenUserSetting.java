package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the user settings page on its keyword and always reports the event as handled.
 */
public class OpenUserSetting extends OpenVoiceBase
{

    public OpenUserSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166357;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.user.setting");
        return true;
    }
}
