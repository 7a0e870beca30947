/*
 * Opens the user settings page through OpenChannelHelper, started from the voice context, when the
 * voice_setting_user keyword is matched.
 */
package com.velreren.video.voice.feature.setting;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

public class OpenAccountListener extends OpenListener
{

    public OpenAccountListener(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return R.string.voice_setting_user;
    }

    /**
     * Overrides the base hook itself, skipping the doOpen and open chain, and returns true
     * whatever openSetting does.
     */
    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "internal.settings.user.setting");
        return true;
    }
}
