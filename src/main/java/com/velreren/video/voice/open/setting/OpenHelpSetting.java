package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the help settings page on its keyword and always reports the event as handled.
 */
public class OpenHelpSetting extends OpenVoiceBase
{

    public OpenHelpSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166361;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.help.setting");
        return true;
    }
}
