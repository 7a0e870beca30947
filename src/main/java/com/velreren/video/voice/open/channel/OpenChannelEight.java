package com.velreren.video.voice.open.channel;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens channel eight on its keyword and always reports the event as handled.
 */
public class OpenChannelEight extends OpenVoiceBase
{

    public OpenChannelEight(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166350;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelEight(getVoiceContext());
        return true;
    }
}
