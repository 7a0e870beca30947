/*
 * Shows the VIP channel tab. It sets this page's name, pingback and stat labels, and shows itself
 * only when the startup config reports isSupportVipMon. It hands channel id 1000002 to the base
 * channel page, which does the loading.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;

import com.velreren.video.startup.StartupManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

/**
 * VIP会员频道页面
 */
public class QTabVipPage extends QTabChannelBasePage {

    public QTabVipPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        TAG = "home/QTabVipPage";
        mQtcurl = "tab_会员";
    }

    @Override
    protected void restoreMemoryAsync() {
        // Only assigns the label fields the base page uses for naming and stats.
        pageName = "tab_会员";
        pingbackBlock = "tab_会员";
        statPrefix = "会员_";
        statBlock = "vip";
    }

    @Override
    public void setVisible(BaseTabPage.TabVisible visible) {
    	// Defaults to false, so the tab stays gone when no startup config is loaded; the incoming
    	// value is ignored.
    	boolean isSupportVipMon = false;
    	if (StartupManager.getInstance().getConfig() != null){
    		isSupportVipMon =  StartupManager.getInstance().getConfig().isSupportVipMon;
    	}
        LogUtils.d(TAG, "is support vip tab=" + isSupportVipMon);
        super.setVisible(isSupportVipMon ? BaseTabPage.TabVisible.VISIBLE : BaseTabPage.TabVisible.GONE);
    }

	@Override
	protected int getChannelId() {
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "getChannelId() -> ChannelId : 1000002");
		return 1000002;
	}

}
