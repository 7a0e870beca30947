/*
 * Opens the help settings page through OpenChannelHelper, started from the voice context, when the
 * voice_setting_help keyword is matched.
 */
package com.velreren.video.voice.feature.setting;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

public class OpenHelpListener extends OpenListener
{

    public OpenHelpListener(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_setting_help;
    }

    /**
     * Overrides the base hook itself, skipping the doOpen and open chain, and returns true
     * whatever openSetting does.
     */
    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.help.setting");
        return true;
    }
}
