/*
 * Voice command bound to the voice_channel_live string. Its onKeywordMatched starts nothing itself
 * and returns true, so a matching keyword event is reported as handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenLiveChannel extends OpenVoiceBase
{

    public OpenLiveChannel(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_live;
    }

    protected boolean onKeywordMatched()
    {
        return true;
    }
}
