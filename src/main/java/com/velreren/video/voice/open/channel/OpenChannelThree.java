package com.velreren.video.voice.open.channel;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens channel three on its keyword and always reports the event as handled.
 */
public class OpenChannelThree extends OpenVoiceBase
{

    public OpenChannelThree(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166369;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelThree(getVoiceContext());
        return true;
    }
}
