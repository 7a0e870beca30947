package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the audio settings page on its keyword and always reports the event as handled.
 */
public class OpenAudioSetting extends OpenVoiceBase
{

    public OpenAudioSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166356;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.audio.setting");
        return true;
    }
}
