/*
 * Loads the home page's tab list from an app asset named by the project config. For every entry
 * that has a JSON file name, it parses that asset into a QTabInfo and attaches it to the entry.
 * Callers register through fetchPageJsonInfoAsync, which queues their callback and starts at most
 * one FetchTask at a time on ThreadUtils. The callback list and the loading flag are shared under
 * one lock. notifyCallbacks hands the current list to every queued callback, empties the queue and
 * clears loading, so a later request starts a fresh load.
 */
package com.velreren.video.ui.home.request;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.velreren.video.AppHolder;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PageJsonDataProvider {
	/**
	 * Single eagerly built instance; the private constructor leaves getInstance as the only way
	 * in.
	 */
	public static final PageJsonDataProvider instance = new PageJsonDataProvider();
	
	private final String tag = "PageJsonDataProvider";
	
	/**
	 * Stays null until parseJsonInfos runs, and is replaced as a whole on each parse.
	 */
	ArrayList<PageJsonInfo> pageJsonInfos = null;
	
	private List<PageJsonCallback> callbacks = new ArrayList<PageJsonCallback>();
	
	/**
	 * Guards both callbacks and loading, so queuing a callback and deciding whether to start a
	 * task happen together.
	 */
	private final Object lock = new Object();
	
	private boolean loading = false;
	
	private PageJsonDataProvider(){
		
	}
	
	public static PageJsonDataProvider getInstance(){
		return instance;
	}
	
	/**
	 * A null cb is skipped and an equal one already queued is not added twice. Two calls before
	 * the load finishes start one task, and both callbacks are notified.
	 */
	public void fetchPageJsonInfoAsync(PageJsonCallback cb){
		if(LogUtils.mIsDebug){
            LogUtils.d(tag, "PageJsonDataProvider---fetchPageJsonInfoAsync()---");
        }
		synchronized (lock) {
			if(null != cb && !callbacks.contains(cb)){
				callbacks.add(cb);
			}
			
			if(!loading){
				loading = true;
				ThreadUtils.execute(new FetchTask(this));
			}
		}		
	}
	
	// Each pending callback is notified once and then dropped.
	final void notifyCallbacks(){
		synchronized (lock) {
			// Removals are collected separately because removing from callbacks inside the
			// for-each loop would throw ConcurrentModificationException.
			List<PageJsonCallback> removeCallbacks = new ArrayList<PageJsonCallback>();
			for(PageJsonCallback callback : callbacks){
				callback.onPageJsonInfoLoaded(pageJsonInfos);
				removeCallbacks.add(callback);
			}
			callbacks.removeAll(removeCallbacks);
			// Clearing loading only here means no second FetchTask can start until the queued
			// callbacks have been served.
			loading = false;
		}
	}
	
	final void parseJsonInfos(){
		if(LogUtils.mIsDebug){
			LogUtils.d(tag, "PageJsonDataProvider---parseJsonInfos()--- mPageJsonInfos = " + pageJsonInfos);
		}
		String json = ProjectConfig.getInstance().getConfig().getHomeJsonPath();
		
		Context context = AppHolder.getInstance().getContext();
		// fastjson's parseArray returns a List, which is cast to ArrayList to fit the field.
		pageJsonInfos = (ArrayList<PageJsonInfo>)JSON.parseArray(QAssetsUtils.getDataFromAssets(context, json), PageJsonInfo.class);
		
		loadTabPageInfos(context);
	}
	
	private void loadTabPageInfos(Context context){
		for(PageJsonInfo pageJsonInfo : pageJsonInfos){
			String jsonFileName = pageJsonInfo.getJsonFileName();
			// Entries with a null or empty file name keep a null tabPageInfo.
			if(!StringUtils.isEmpty(jsonFileName)){
				pageJsonInfo.setTabPageInfo(loadTabInfo(context, jsonFileName));
			}
		}
	}
	
	private QTabInfo loadTabInfo(Context context, String assetPath){
		String jsonString =  QAssetsUtils.getDataFromAssets(context, assetPath);
		
		QTabInfo tabInfo = JSON.parseObject(jsonString, QTabInfo.class);
		
		// A null parse result aborts the whole load with an IllegalStateException, and entries
		// handled earlier keep the tab info already set.
		if(tabInfo == null){
			throw new IllegalStateException("failed to analyze json " + assetPath + "!");
		}
		return tabInfo;
	}
	
	/**
	 * One tab's description, filled by fastjson from the page array; tabPageInfo comes from the
	 * tab's own asset, not from the array.
	 */
	public static class PageJsonInfo implements Serializable {

		private static final long serialVersionUID = 1L;
		
		private String tabName;
		
		private String tabType;
		
		private String jsonFileName;
		
		private String className;
		
		private String dataRequestName;
		
		private boolean autoUpdateData;
		
		/**
		 * Defaults to the VISIBLE code when the JSON omits the field.
		 */
		private int isVisible = BaseTabPage.TabVisible.VISIBLE.getCode();
		
		private QTabInfo tabPageInfo;
		
		public String getTabName() {
			return tabName;
		}

		public void setTabName(String tabName) {
			this.tabName = tabName;
		}

		public String getTabType() {
			return tabType;
		}

		public void setTabType(String tabType) {
			this.tabType = tabType;
		}

		public String getJsonFileName() {
			return jsonFileName;
		}

		public void setJsonFileName(String jsonFileName) {
			this.jsonFileName = jsonFileName;
		}

		public String getClassName() {
			return className;
		}

		public void setClassName(String className) {
			this.className = className;
		}

		public String getDataRequestName() {
			return dataRequestName;
		}

		public void setDataRequestName(String dataRequestName) {
			this.dataRequestName = dataRequestName;
		}

		public boolean isAutoUpdateData() {
			return autoUpdateData;
		}

		public void setAutoUpdateData(boolean autoUpdateData) {
			this.autoUpdateData = autoUpdateData;
		}

		/**
		 * Maps the stored int to the enum, testing GONE first, then INVISIBLE; any other code,
		 * including an unknown one, gives VISIBLE.
		 */
		public BaseTabPage.TabVisible isVisible() {
			if (BaseTabPage.TabVisible.GONE.isSame(isVisible))
				return BaseTabPage.TabVisible.GONE;
			else if (BaseTabPage.TabVisible.INVISIBLE.isSame(isVisible))
				return BaseTabPage.TabVisible.INVISIBLE;
			else
				return BaseTabPage.TabVisible.VISIBLE;
		}
		
		public void setIsVisible(int isVisible) {
			this.isVisible = isVisible;
		}

		public QTabInfo getTabPageInfo() {
			return tabPageInfo;
		}

		public void setTabPageInfo(QTabInfo tabPageInfo) {
			this.tabPageInfo = tabPageInfo;
		}
		
	}
	
}
