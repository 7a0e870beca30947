/*
 * Voice command bound to the voice_channel_seven string. When OpenVoiceBase matches that keyword,
 * it calls OpenChannelHelper.openChannelSeven with VoiceManager's smart context and reports the
 * event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenChannelSeven extends OpenVoiceBase
{

    public OpenChannelSeven(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_channel_seven;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openChannelSeven(getVoiceContext());
        return true;
    }
}
