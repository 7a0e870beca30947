package com.velreren.video.voice.feature.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

/**
 * Opens the network settings page on its keyword and always reports the event as handled.
 */
public class OpenNetworkListener extends OpenListener
{

    public OpenNetworkListener(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166352;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.network.setting");
        return true;
    }
}
