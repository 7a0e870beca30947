package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the upgrade settings page on its keyword and always reports the event as handled.
 */
public class OpenUpgradeSetting extends OpenVoiceBase
{

    public OpenUpgradeSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166359;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.upgrade.setting");
        return true;
    }
}
