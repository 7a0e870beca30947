package com.velreren.video.voice.feature.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

/**
 * Opens the audio settings page on its keyword and always reports the event as handled.
 */
public class OpenAudioListener extends OpenListener
{

    public OpenAudioListener(Context context)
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
