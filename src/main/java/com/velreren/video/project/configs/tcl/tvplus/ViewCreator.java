package com.velreren.video.project.configs.tcl.tvplus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.tcl.tvplus.DeviceAppConfig.TclTvPlusConstValue;
import com.velreren.video.project.configs.tcl.tvplus.DeviceAppConfig.TclTvPlusConstValue.IMG_CACHE_KEY;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabChannelPage;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabRecommendPage;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabSearchPage;
import com.velreren.video.project.configs.tcl.tvplus.logic.ConstValue;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.request.TclTvPlusHomeDataReload;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.widget.GlobalDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds the TV+ tabs for the TV launcher that shows them: the launcher makes one with its context
 * and its tab bar, and takes the tab views from createTabViews. The pages ask it about the device
 * and the home data, and have it show messages and hide the tab bar. When the launcher is done with
 * the tabs (or its activity is destroyed) it calls onDestroy, which lets the home data's receiver go
 * and stops the recommend page that createTabViews started.
 */
public class ViewCreator {
	private final Context mContext;
	private final View mTabBar;
	private QTabChannelPage mChannelPage;
	private QTabRecommendPage mRecommendPage;
	private QTabSearchPage mSearchPage;
	private int mInitCode = ConstValue.StateCode.C_SUCCESS.getCode();

	@SuppressWarnings("unchecked")
	private final BroadcastReceiver mDataReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getIntExtra(TclTvPlusConstValue.REMOTE_TYPE, -1) == TclTvPlusConstValue.REMOTE_TYPE_TV) {
				mInitCode = intent.getIntExtra(TclTvPlusConstValue.KEY_RESPONSE_CODE, mInitCode);
				Bundle bundle = intent.getBundleExtra(TclTvPlusConstValue.KEY_PRELOAD_IMG_URL);
				if (!isInitError() && bundle != null) {
					updatePages((Map<IMG_CACHE_KEY, ArrayList<String>>) bundle
							.getSerializable(TclTvPlusConstValue.KEY_PRELOAD_IMG_URL));
				}
			}
		}
	};

	/** New home data has loaded: each page preloads its images and shows the new data. */
	private void updatePages(Map<IMG_CACHE_KEY, ArrayList<String>> imgUrls) {
		if (imgUrls == null) {
			return;
		}
		if (mRecommendPage != null) {
			mRecommendPage.dataUpdate(imgUrls.get(IMG_CACHE_KEY.RECOMMED_PAGE), null);
		}
		if (mChannelPage != null) {
			mChannelPage.dataUpdate(imgUrls.get(IMG_CACHE_KEY.CHANNEL_PAGE), null);
		}
		if (mSearchPage != null) {
			mSearchPage.dataUpdate(imgUrls.get(IMG_CACHE_KEY.SEARCH_PAGE), null);
		}
	}

	public ViewCreator(Context context, View tabBar) {
		mContext = context;
		mTabBar = tabBar;
		context.registerReceiver(mDataReceiver, new IntentFilter(TclTvPlusConstValue.REMOTE_ACTION));
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * The tab views, in the order of the TV+ home JSON, then the search tab. The recommend page is
	 * started as the home pager starts its pages, so its large tile switches its pictures.
	 */
	public List<View> createTabViews() {
		List<View> tabs = TclTvPlusHomeDataReload.TabManager.getQTabPage(mContext, this);
		if (mRecommendPage != null) {
			mRecommendPage.onStart();
		}
		return tabs;
	}

	/** The launcher is done with the tabs: new home data no longer reaches them. */
	public void onDestroy() {
		mContext.unregisterReceiver(mDataReceiver);
		if (mRecommendPage != null) {
			mRecommendPage.onStop();
		}
	}

	public View initSearchTab() {
		mSearchPage = new QTabSearchPage(mContext);
		mSearchPage.setViewCreator(this);
		// as the other pages' init: the hot word column shows what has loaded
		mSearchPage.setHistoryData();
		return mSearchPage;
	}

	public void setmChannelPage(QTabChannelPage channelPage) {
		mChannelPage = channelPage;
	}

	public void setmRecommendPage(QTabRecommendPage recommendPage) {
		mRecommendPage = recommendPage;
	}

	/** The channel tab keeps its last tile for all channels. */
	public boolean isHasAllChannel() {
		return true;
	}

	public boolean isHasOffLine() {
		return TCLDeviceVersionConfig.isHasOffLine(SettingsController.getClientType(mContext));
	}

	public boolean ismIsAddWeekend() {
		return Project.get().getConfig().isAddWeekendmovie();
	}

	/** Whether the last load of the home data failed. */
	public boolean isInitError() {
		return mInitCode != ConstValue.StateCode.C_SUCCESS.getCode();
	}

	/** Tells why the home data could not be loaded. */
	public void showDialog() {
		showDialog(mInitCode);
	}

	/** Tells the state of the given ConstValue.StateCode. */
	public void showDialog(int stateCode) {
		int messageId;
		if (ConstValue.StateCode.C_LOADING.isSameAs(stateCode)) {
			messageId = R.string.tcltvplus_state_loading;
		} else if (ConstValue.StateCode.C_ERROR_NONET.isSameAs(stateCode)) {
			messageId = R.string.tcltvplus_state_no_net;
		} else {
			messageId = R.string.tcltvplus_state_error;
		}
		GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);
		dialog.setParams(mContext.getString(messageId)).show();
	}

	public void hidenTab() {
		if (mTabBar != null) {
			mTabBar.setVisibility(View.INVISIBLE);
		}
	}

	public void showTab() {
		if (mTabBar != null) {
			mTabBar.setVisibility(View.VISIBLE);
		}
	}

	/** Focus went into a page: the tab bar no longer holds it. */
	public void updateFocusFlag() {
		if (mTabBar != null) {
			mTabBar.clearFocus();
		}
	}
}
