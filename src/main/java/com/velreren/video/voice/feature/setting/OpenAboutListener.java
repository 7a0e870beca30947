/*
 * Opens the about settings page through OpenChannelHelper, started from the voice context, when
 * the voice_setting_about keyword is matched.
 */
package com.velreren.video.voice.feature.setting;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

public class OpenAboutListener extends OpenListener
{

    public OpenAboutListener(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_setting_about;
    }

    /**
     * Overrides the base hook itself, skipping the doOpen and open chain, and returns true
     * whatever openSetting does.
     */
    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.about.setting");
        return true;
    }
}
