package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the multiscreen settings page on its keyword and always reports the event as handled.
 */
public class OpenMultiscreenSetting extends OpenVoiceBase
{

    public OpenMultiscreenSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166355;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.multiscreen.setting");
        return true;
    }
}
