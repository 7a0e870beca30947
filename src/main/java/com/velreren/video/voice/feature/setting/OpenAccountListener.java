package com.velreren.video.voice.feature.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

/**
 * Opens the user settings page on its keyword and always reports the event as handled.
 */
public class OpenAccountListener extends OpenListener
{

    public OpenAccountListener(Context context)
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
