/*
 * Voice command bound to the voice_channel_four string. When OpenVoiceBase matches that keyword,
 * it calls OpenChannelHelper.openChannelFour with VoiceManager's smart context and reports the
 * event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenChannelFour extends OpenVoiceBase
{

    public OpenChannelFour(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_four;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelFour(getVoiceContext());
        return true;
    }
}
