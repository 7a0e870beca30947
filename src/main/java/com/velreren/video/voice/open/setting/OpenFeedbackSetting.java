package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the feedback settings page on its keyword and always reports the event as handled.
 */
public class OpenFeedbackSetting extends OpenVoiceBase
{

    public OpenFeedbackSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166371;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.feedback.setting");
        return true;
    }
}
