/*
 * Opens the brightness settings page through OpenChannelHelper, started from the voice context,
 * when the voice_setting_brightness keyword is matched.
 */
package com.velreren.video.voice.feature.setting;

import com.velreren.video.R;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.feature.OpenListener;

public class OpenBrightnessListener extends OpenListener
{

    public OpenBrightnessListener(Context context)
    {
        super(context);
    }

    /**
     * Returned directly, so getDescriptionId and getLayoutId play no part in this keyword.
     */
    protected int getKeywordResId()
    {
        return R.string.voice_setting_brightness;
    }

    /**
     * Returns true whatever openSetting does; the base's doOpen path is skipped.
     */
    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.brightness.setting");
        return true;
    }
}
