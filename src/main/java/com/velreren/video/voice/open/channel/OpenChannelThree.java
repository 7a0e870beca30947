/*
 * Voice command bound to the voice_channel_three string. When OpenVoiceBase matches that keyword,
 * it calls OpenChannelHelper.openChannelThree with VoiceManager's smart context and reports the
 * event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenChannelThree extends OpenVoiceBase
{

    public OpenChannelThree(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_three;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelThree(getVoiceContext());
        return true;
    }
}
