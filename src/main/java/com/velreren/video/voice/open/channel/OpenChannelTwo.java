package com.velreren.video.voice.open.channel;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens channel two on its keyword and always reports the event as handled.
 */
public class OpenChannelTwo extends OpenVoiceBase
{

    public OpenChannelTwo(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166366;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelTwo(getVoiceContext());
        return true;
    }
}
