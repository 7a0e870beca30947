/*
 * Voice command bound to the voice_home_recommend string. On a keyword match it asks
 * OpenChannelHelper.openHomeTab to open the tab with the fixed key "homerec[1]" in VoiceManager's
 * smart context, and reports the event handled.
 */
package com.velreren.video.voice.open.channel;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

public class OpenHomeRecommendChannel extends OpenVoiceBase
{

    public OpenHomeRecommendChannel(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_home_recommend;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openHomeTab(getVoiceContext(), "homerec[1]");
        return true;
    }
}
