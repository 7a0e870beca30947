package com.velreren.video.voice.open.setting;

import android.content.Context;

import com.velreren.video.voice.OpenChannelHelper;
import com.velreren.video.voice.open.OpenVoiceBase;

/**
 * Opens the wallpaper settings page on its keyword and always reports the event as handled.
 */
public class OpenWallpaperSetting extends OpenVoiceBase
{

    public OpenWallpaperSetting(Context context)
    {
        super(context);
    }

    protected int getKeywordResId()
    {
        return 2131166360;
    }

    protected boolean onKeywordMatched()
    {
        OpenChannelHelper.openSetting(getVoiceContext(), "qiyi.settings.wallpaper.setting");
        return true;
    }
}
