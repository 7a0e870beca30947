/*
 * Channel tab that sets its log tag and tab label, fills the page, pingback and statistics labels
 * on memory restore, and reports channel id 4 to the shared channel page.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;

import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;

public class QTabCartoonPage extends QTabChannelBasePage {

	public QTabCartoonPage(Context ctx, QTabInfo mInfo) {
		super(ctx, mInfo);
		this.TAG = "EPG/home/QTabCartoonPage";
		this.mQtcurl = "tab_动漫";
	}

	@Override
	protected void restoreMemoryAsync() {
		this.pageName = "tab_动漫";
		this.pingbackBlock = "tab_动漫";	
		this.statPrefix = "动漫_";
		this.statBlock = "cartoon";
	}

	@Override
	protected int getChannelId() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "getChannelId() -> ChannelId : 4");
		}
		return 4;
	}
}
