/*
 * Channel tab for channel ID 2 that relies on QTabChannelBasePage for its content and only
 * supplies the ID and its label strings.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

public class QTabTeleplayPage extends QTabChannelBasePage
{

    public QTabTeleplayPage(Context context, QTabInfo tabInfo)
    {
        super(context, tabInfo);
        TAG = "EPG/home/QTabTeleplayPage";
        mQtcurl = "tab_电视剧";
    }
    
    @Override
    protected void restoreMemoryAsync()
    {
        // Only sets the label fields, without calling super.
        pageName = "tab_电视剧";
        pingbackBlock = "tab_电视剧";
        statPrefix = "电视剧_";
        statBlock = "drama";
    }
    
    @Override
    protected int getChannelId()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getChannelId() -> ChannelId : 2");
        }
        return 2;
    }
}
