/*
 * Loads the home screen's tab list from JSON assets and builds a BaseTabPage for each entry,
 * keeping the ones that are not GONE in JSON order and recording the indexes of the hidden ones.
 * preloadAsync runs preload on a worker thread. preload calls resolveJsonData, which parses the
 * tab list once and each tab's layout file once, then builds mTabPages or refreshes its
 * visibility. The preload listener is told when the run ends, even after a failure. All state
 * lives in the one shared instance, so later preloads reuse the parsed JSON and only check
 * visibility again. Show and hide calls go through changeTabPageVisible, which reports the tab's
 * position to the tab-changed listener.
 */
package com.velreren.video.widget.metro.adapter;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.SystemConfigPreference;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage.TabVisible;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class QTabPageProvider {
    private static final String TAG = "QTabPageProvider";
    
    /**tab信息集合*/
    private ArrayList<TabPageInfo> mTabPageInfos = null;
    
    /**tab布局信息集合*/
    private ArrayList<QTabInfo> mTabLayoutInfoList;
    
    /**tab集合*/
    private List<BaseTabPage> mTabPages;
    
    /**
     * The only instance, since the constructor is private; getInstance returns it.
     */
    public final static QTabPageProvider mTabPageProvider = new QTabPageProvider();
    
    private boolean mIsPreloading;//是否在预初始化加载tab中
    private OnPreloadCompleteListener mOnPreloadCompleteListener;//预初始化加载tab的数据监听
    private OnResolveJsonCompleteListener mJsonCompleteListener;//预加载数据监听
    
    private OnTabChangedListener mOnTabChangedListener;//tab改变监听器
    
    private Context mContext;//上下文
    
    private List<Integer> mHideTab;//隐藏的tab
    
    /**
     * Guards mIsPreloading and mOnPreloadCompleteListener, which both the calling thread and the
     * worker thread touch.
     */
    private final Object mLock = new Object();
    
    private QTabPageProvider() {
    }

    public static QTabPageProvider getInstance() {
        return mTabPageProvider;
    }
    
    /**
     * tab预加载
     */
    public void preloadAsync(final Context context, OnPreloadCompleteListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "QTabPageProvider---preloadAsync()---listener=" + listener
                    + "----mIsPreloading=" + mIsPreloading);
        }
        synchronized (mLock) {
            // A null listener keeps the earlier one; a call made while a preload is running only
            // swaps in its listener and returns, so that one run notifies the latest listener.
            if(listener != null) {
                mOnPreloadCompleteListener = listener;
            }
            if (mIsPreloading) {
                return;
            }
            mIsPreloading = true;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "QTabPageProvider---preloadAsync()---preloadAsync   is not doing !");
        }

        // The finally block notifies the listener and clears mIsPreloading even when preload
        // throws, for example on unreadable JSON; the exception still leaves the worker's run
        // method.
        ThreadUtils.execute(new Runnable() {
            public void run() {
                try {
                    preload(context);
                } finally {
                    notifyAllPreloadCompleted();
                }
            }
        });
    }

    /**
     * Detaches only if this listener is still the current one, so an older caller cannot clear a
     * newer registration.
     */
    public void onDestroy(OnPreloadCompleteListener listener) {
        synchronized (mLock) {
            if (mOnPreloadCompleteListener == listener) {
                mOnPreloadCompleteListener = null;
            }
        }
    }

    private void notifyAllPreloadCompleted() {
        synchronized (mLock) {
            if (mOnPreloadCompleteListener != null) {
                // The listener runs on the worker thread while mLock is held.
                mOnPreloadCompleteListener.onPreloadCompleted();
            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabPageProvider---notifyAllPreloadCompleted()  **********  mOnPreloadCompleteListener=null ");
                }
            }
            // Cleared here so that the next preloadAsync starts a new run instead of returning
            // early.
            mIsPreloading = false;
        }
    }

    private void preload(Context context) {
        if(LogUtils.mIsDebug){
            LogUtils.d(TAG, "QTabPageProvider---preload()---start preload home tab info ********************  ");
        }
        // Stored for createTabPage, which also runs later through checkHideTab on repeat preloads.
        mContext = context;
        resolveJsonData();
    }
    
    /**
     * 获取tab页的信息
     */
    private void fetchTabPageInfos(Context ctx) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "QTabPageProvider---fetchTabPageInfos()---mTabPageInfos="+mTabPageInfos+"---mJsonCompleteListener="+mJsonCompleteListener);
        }
        // The tab list asset, whose path comes from the project config, is parsed only on the
        // first run; later runs reuse the same TabPageInfo list.
        if (mTabPageInfos == null) {
            String jsonPath = Project.get().getConfig().getHomeJsonPath();
            String data = QAssetsUtils.getDataFromAssets(ctx, jsonPath); 
            mTabPageInfos = (ArrayList<TabPageInfo>)JSON.parseArray(data, TabPageInfo.class);
        } 
        
        // Fires on every run that has infos, reuse included, before the layouts and pages are
        // built.
        if (mTabPageInfos != null && mJsonCompleteListener != null) {
            mJsonCompleteListener.onResolveCompleted();
        }
    }
    
    /**
     * 获取tab布局信息
     */
    private void fetchTabLayoutInfoList(Context ctx) {
        // Built once as a list parallel to mTabPageInfos: entry i is tab i's layout, or null when
        // it has no layout file, and createTabPage reads both lists by the same index.
        if (mTabLayoutInfoList == null) {
            mTabLayoutInfoList = new ArrayList<QTabInfo>();
            for (TabPageInfo info : mTabPageInfos) {
                String jsonFileName = info.getJsonFileName();
                if(StringUtils.isEmpty(jsonFileName)){//没有对应page对应的布局信息文件
                    mTabLayoutInfoList.add(null);
                    continue;
                }
                mTabLayoutInfoList.add(resolveJsonData(ctx, jsonFileName));
            }
        }
    }
    
    /**
     * 解析指定json文件名文件
     * */
    private QTabInfo resolveJsonData(Context ctx, String jsonName) {
        String data = QAssetsUtils.getDataFromAssets(ctx, jsonName);
        QTabInfo tabInfo = JSON.parseObject(data, QTabInfo.class);
        // Throwing instead of returning null makes one unreadable layout file end the whole
        // preload.
        if (tabInfo == null) {
            throw new IllegalStateException("failed to analyze json " + jsonName + "!");
        }
        return tabInfo;
    }
    
    /**
     * 解析Json数据，初始化tab
     * */
    private void resolveJsonData() {
        fetchTabPageInfos(mContext);
        fetchTabLayoutInfoList(mContext);
        
        // An empty info list or layout list means the assets gave nothing usable; the exception
        // ends preload, and the listener is still told through the finally block in preloadAsync.
        if (ListUtils.isEmpty(mTabPageInfos)
                || ListUtils.isEmpty(mTabLayoutInfoList)) {
            LogUtils.e(TAG, "QTabPageProvider---resolveJsonData()---mTabPageInfos="+mTabPageInfos+"---mTabLayoutInfoList="+mTabLayoutInfoList);
            throw new IllegalStateException(
                    "resolveJsonData json failed !");
        } else {
            // Runs before mTabPages is rebuilt. Tabs hidden by an earlier pass that are no longer
            // GONE are put back in their JSON order.
            checkHideTab();
            
            // On a repeat run, isTabDataOk calls setVisible on each page with its current value,
            // moves newly GONE pages into mHideTab and returns true, so the existing list is kept.
            // Only a missing or empty list, or one with a null entry, falls through to a full
            // rebuild.
            if (isTabDataOk(mTabPages)) {//判断tab数据是否都已加载完成
                if(LogUtils.mIsDebug){
                    LogUtils.e(TAG, "QTabPageProvider---resolveJsonData()---TabData is error");
                }
                return;
            }
            try {
                int size = mTabPageInfos.size();
                // Pages are added in JSON order, so mTabPages stays sorted by index in JSON, which
                // getListPosition needs. For example, infos [A visible, B GONE, C visible] give
                // mTabPages [A, C] and mHideTab [1].
                mTabPages = new ArrayList<BaseTabPage>();
                mHideTab = new ArrayList<Integer>();
                BaseTabPage baseTabPage;
                for (int i = 0; i < size; i++) {
                    baseTabPage = createTabPage(i);
                    if(baseTabPage.isVisible() != TabVisible.GONE){
                        mTabPages.add(baseTabPage);
                    }else{
                        mHideTab.add(i);
                    }
                }
            } catch (Exception e) {
                // A failed build clears mTabPages so that the next run rebuilds from scratch; the
                // cause is rethrown wrapped.
                mTabPages = null;
                Log.e(TAG, "QTabPageProvider ---resolveJsonData---e: " + e.getMessage());
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
    }
    
    /**
     * position indexes both mTabPageInfos and mTabLayoutInfoList, and the page keeps it as its
     * JSON index so it can be reinserted in order later.
     */
    private BaseTabPage createTabPage(int position){
        TabPageInfo pageInfo = mTabPageInfos.get(position);
        try {
            BaseTabPage tabPage = TabPageFactory.createTabPage(mContext, pageInfo.getClassName(), mTabLayoutInfoList.get(position));
            tabPage.setAutoUpdateData(pageInfo.isAutoUpdateData());
            tabPage.setVisible(pageInfo.isVisible());
            tabPage.setTabPageName(pageInfo.tabName);
            tabPage.setIndexInJson(position);
            tabPage.setTabPageType(pageInfo.tabType);
            return tabPage;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    private void checkHideTab(){
        if(!ListUtils.isEmpty(mHideTab)){//如果有隐藏的tab---检查appstore是否默认tab是否有更新
            // Runs only when some tab is hidden, resetting the app-store flag before those tabs
            // are created again.
            SystemConfigPreference.resetAppStoreFlag();
            ArrayList<Integer> visibleTabList = new ArrayList<Integer>();
            try {
                BaseTabPage baseTabPage;
                for (Integer index : mHideTab) {
                    // Each hidden tab is created again, so its visibility is read anew. For
                    // example, with mTabPages [A(0), C(2)] and B(1) now visible,
                    // getListPosition(1) returns 1, giving [A, B, C].
                    baseTabPage = createTabPage(index);
                    if(baseTabPage.isVisible() != TabVisible.GONE){
                        mTabPages.add(getListPosition(index), baseTabPage);
                        visibleTabList.add(index);
                    }
                }
            } catch (Exception e) {
                // An exception stops the scan at that tab, and the hidden tabs not yet reached
                // stay hidden until a later run.
                e.printStackTrace();
            }
            // Indexes are removed after the loop, even a failed one, because mHideTab cannot be
            // changed while it is being iterated.
            mHideTab.removeAll(visibleTabList);
        }
    }
    
    /**
     * Scans for the first page whose JSON index is not less than indexInJson; if every index is
     * smaller it returns the size, so the tab is appended.
     */
    private int getListPosition(int indexInJson) {
        int pos = 0;
        while (pos < mTabPages.size() && mTabPages.get(pos).getIndexInJson() < indexInJson) {
            pos++;
        }
        return pos;
    }
    
    /**
     * 判断tab数据是否都加载完成
     * */
    private boolean isTabDataOk(List<BaseTabPage> allTabPages) {
        boolean isTabDataO = true;
        // A null or empty list returns false so resolveJsonData builds the pages; a null entry
        // also returns false, even after earlier pages in the loop were moved to mHideTab.
        if (!ListUtils.isEmpty(allTabPages)) {
            Iterator<BaseTabPage> iterator = allTabPages.iterator();
            while (iterator.hasNext()) {
                BaseTabPage tabPage = iterator.next();
                if (tabPage != null) {
                    tabPage.setVisible(tabPage.isVisible());
                    if (tabPage.isVisible() == TabVisible.GONE) {
                        // Removing through the iterator lets pages be dropped during the loop; the
                        // index goes into mHideTab so checkHideTab can bring the page back later.
                        iterator.remove();
                        mHideTab.add(tabPage.getIndexInJson());
                    }
                } else {
                    return false;
                }
            }
            if(LogUtils.mIsDebug){
                LogUtils.d(TAG, "QTabPageProvider---isTabDataOk()---preloadAsync---isTabDataO---true !");
            }
        } else {
            isTabDataO = false;
        }
        
        return isTabDataO;
    }
    
    /**
     * Positions count within mTabPages, which holds INVISIBLE pages but no GONE ones.
     */
    public void hideTabPage(int item) {
        changeTabPageVisible(item, TabVisible.INVISIBLE);
    }
    
    public void hideTabPage(BaseTabPage tabPage) {
        changeTabPageVisible(tabPage, TabVisible.INVISIBLE);
    }
    
    public void showTabPage(int item) {
        changeTabPageVisible(item, TabVisible.VISIBLE);
    }
    
    public void showTabPage(BaseTabPage tabPage) {
        changeTabPageVisible(tabPage, TabVisible.VISIBLE);
    }
    
    private void changeTabPageVisible(int item, TabVisible isVisible) {
        if (ListUtils.isEmpty(mTabPages)) {
            throw new IllegalStateException("All TabPages that resolve from Json do not completed !");
        }
        // An out-of-range position is ignored, but an unbuilt page list throws.
        if(item >= 0 && item < mTabPages.size()){
            BaseTabPage tabPage = mTabPages.get(item);
            if(tabPage.isVisible() != isVisible){
                changeTabPageVisible(tabPage, isVisible);
            }
        }
    }
    
    private void changeTabPageVisible(BaseTabPage tabPage, TabVisible isVisible) {
        if (tabPage.isVisible() != isVisible) {
            if (ListUtils.isEmpty(mTabPages)) {
                throw new IllegalStateException("All TabPages that resolve from Json do not completed !");
            }
            // Works on a copy of mTabPages and ignores a page not in it; the listener gets the
            // page's position among all built pages, INVISIBLE ones included, not among the
            // visible ones.
            ArrayList<BaseTabPage> allTabPages = getAllTabPageList();
            if(allTabPages.contains(tabPage)){
                tabPage.setVisible(isVisible);
                if(mOnTabChangedListener != null){
                    mOnTabChangedListener.onTabChanged(allTabPages.indexOf(tabPage), isVisible);
                }
            }
        }
    }
    
    public BaseTabPage[] getVisibleTabPages() {
        ArrayList<BaseTabPage> tabNameList = getVisibleTabPageList();
        return tabNameList.toArray(new BaseTabPage[tabNameList.size()]);
    }
    
    /**
     * Keeps only VISIBLE pages, in mTabPages order.
     */
    private ArrayList<BaseTabPage> getVisibleTabPageList() {
        ArrayList<BaseTabPage> tabNameList = new ArrayList<BaseTabPage>();
        for (BaseTabPage page : mTabPages) {
            if(page.isVisible() == TabVisible.VISIBLE){
                tabNameList.add(page);
            }
        }
        return tabNameList;
    }
    
    /**
     * Returns the live list, so changes made by the caller change the provider's state;
     * getAllTabPageList returns a new copy.
     */
    public List<BaseTabPage> getAllTabPages() {  
        return mTabPages;
    }
    
    public ArrayList<BaseTabPage> getAllTabPageList() {
        ArrayList<BaseTabPage> tabPageList = new ArrayList<BaseTabPage>();
        for (BaseTabPage baseTabPage : mTabPages) {
            tabPageList.add(baseTabPage);
        }
        return tabPageList;
    }
    
    /**
     * Filters the same way as getVisibleTabPages and getVisibleTabPageTypes, so index i in each of
     * these arrays refers to the same page.
     */
    public String[] getVisibleTabPageNames() {
        ArrayList<String> tabNameList = new ArrayList<String>();
        for (BaseTabPage page : mTabPages) {
            if(page.isVisible() == TabVisible.VISIBLE){
                tabNameList.add(page.getTabPageName());
            }
        }
        return tabNameList.toArray(new String[tabNameList.size()]);
    }
    
    public String[] getVisibleTabPageTypes() {
        ArrayList<String> tabTypeList = new ArrayList<String>();
        for (BaseTabPage page : mTabPages) {
            if(page.isVisible() == TabVisible.VISIBLE){
                tabTypeList.add(page.getTabPageType());
            }
        }
        return tabTypeList.toArray(new String[tabTypeList.size()]);
    }
    
    public OnResolveJsonCompleteListener getOnResolveJsonCompleteListener() {
        return mJsonCompleteListener;
    }
    
    public void setOnResolveJsonCompleteListener(OnResolveJsonCompleteListener listener) {
        mJsonCompleteListener = listener;
    }
    
    public OnTabChangedListener getOnTabChangedListener() {
        return mOnTabChangedListener;
    }
    
    public void setOnTabChangedListener(OnTabChangedListener onTabChangedListener) {
        this.mOnTabChangedListener = onTabChangedListener;
    }
    
    public interface OnPreloadCompleteListener {
        public void onPreloadCompleted();
    }
    
    public interface OnResolveJsonCompleteListener {
        public void onResolveCompleted();
    }
    
    public static interface OnTabChangedListener {
        public void onTabChanged(int page, TabVisible isVisible);
    }
    
    public ArrayList<TabPageInfo> getTabPageInfos() {
        return mTabPageInfos;
    }
    
    public ArrayList<QTabInfo> getTabLayoutInfoList() {
        return mTabLayoutInfoList;
    }
    
    /**
     * One entry of the tab list asset, filled by fastjson's parseArray; visibility is kept as an
     * int code and turned into a TabVisible by isVisible.
     */
    public static class TabPageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        private String tabName;
        private String tabType;
        private String jsonFileName;
        private String className;
        private String dataRequestName;
        private boolean autoUpdateData;
        /**
         * Defaults to the VISIBLE code, so a tab whose JSON gives no visibility is shown.
         */
        private int isVisible = TabVisible.VISIBLE.getCode();
        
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
         * Any code that matches neither GONE nor INVISIBLE counts as VISIBLE.
         */
        public TabVisible isVisible() {
            if(TabVisible.GONE.isSame(isVisible)){
                return TabVisible.GONE;
            }else if(TabVisible.INVISIBLE.isSame(isVisible)){
                return TabVisible.INVISIBLE;
            }else{
                return TabVisible.VISIBLE;
            }
        }
        public void setIsVisible(int isVisible) {
            this.isVisible = isVisible;
        }
    }
}
