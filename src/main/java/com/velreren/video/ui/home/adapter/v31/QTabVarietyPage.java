/*
 * Channel tab for channel ID 6 that relies on QTabChannelBasePage for its content and only
 * supplies the ID and its label strings.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

public class QTabVarietyPage extends QTabChannelBasePage
{

    public QTabVarietyPage(Context context, QTabInfo tabInfo)
    {
        super(context, tabInfo);
        TAG = "EPG/home/QTabVarietyPage";
        mQtcurl = "tab_综艺";
    }
    
    @Override
    protected void  restoreMemoryAsync()
    {
        // Only sets the label fields, without calling super.
        pageName = "tab_综艺";
        pingbackBlock = "tab_综艺";
        statPrefix = "综艺_";
        statBlock = "variety";
    }
    
    @Override
    protected int getChannelId()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getChannelId() -> ChannelId : 6");
        }
        return 6;
    }
}
