package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the brightness settings page on its keyword and always reports the event as handled.
 */
public class OpenBrightnessSetting extends OpenVoiceBase
{

    public OpenBrightnessSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166353;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.brightness.setting");
        return true;
    }
}
