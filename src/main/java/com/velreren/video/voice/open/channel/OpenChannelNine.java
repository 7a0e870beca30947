/*
 * Voice command bound to the voice_channel_nine string. When OpenVoiceBase matches that keyword,
 * it calls OpenChannelHelper.openChannelNine with VoiceManager's smart context and reports the
 * event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenChannelNine extends OpenVoiceBase
{

    public OpenChannelNine(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_nine;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelNine(getVoiceContext());
        return true;
    }
}
