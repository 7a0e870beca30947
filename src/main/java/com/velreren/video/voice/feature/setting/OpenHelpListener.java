package com.velreren.video.voice.feature.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

/**
 * Opens the help settings page on its keyword and always reports the event as handled.
 */
public class OpenHelpListener extends OpenListener
{

    public OpenHelpListener(Context context)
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
