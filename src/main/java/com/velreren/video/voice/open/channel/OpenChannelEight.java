/*
 * Voice command bound to the voice_channel_eight string. When OpenVoiceBase matches that keyword,
 * it calls OpenChannelHelper.openChannelEight with VoiceManager's smart context and reports the
 * event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenChannelEight extends OpenVoiceBase
{

    public OpenChannelEight(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_eight;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelEight(getVoiceContext());
        return true;
    }
}
