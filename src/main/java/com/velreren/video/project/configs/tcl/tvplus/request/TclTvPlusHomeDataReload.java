/*
 * Singleton that preloads home-screen data. init reads the tab layout from an asset JSON and, for
 * each tab that names a data request class, builds that request by reflection with the context and
 * one shared callback. loadData starts every request. Each finish raises a shared counter, and
 * when the counter reaches the request count, complete broadcasts the result code and the
 * collected image URLs, then clears the URL cache. TabManager builds the tab views: it waits for a
 * local-file scan on a new thread, creates one page per tab entry by reflection and appends the
 * search tab.
 */
package com.velreren.video.project.configs.tcl.tvplus.request;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.velreren.video.project.configs.tcl.tvplus.ViewCreator;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabChannelPage;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabPageTclTvPlus;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabRecommendPage;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabSearchPage;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.request.TclTvPlusHomeDataRequest.TclTvPlusDataRequestCallBack;
import com.velreren.video.project.configs.tcl.tvplus.utils.contentprovider.SettingsController;
import com.velreren.video.startup.StartupService;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.adapter.QTabPageProvider.TabPageInfo;
import com.velreren.video.ui.home.model.ErrorEvent;
import com.velreren.video.ui.home.request.DataPreload;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class TclTvPlusHomeDataReload implements DataPreload {

    /**
     * Created eagerly. The private constructor leaves getInstance as the only way to obtain it.
     */
    private static TclTvPlusHomeDataReload mDataHelper = new TclTvPlusHomeDataReload();

    /**
     * Set by init. complete uses it to send the broadcast, so init must come first.
     */
    private Context mContext;

    private List<TabPageInfo> mTabPageInfos;

    private List<TclTvPlusHomeDataRequest> mHomeRequestList;

    /**
     * Counts finish calls in the current round, guarded by this instance's monitor, and returns to
     * 0 when the round completes.
     */
    private Integer mDateRequestCount = 0;

    private TclTvPlusHomeDataReload() {
    }

    public static TclTvPlusHomeDataReload getInstance() {
        return mDataHelper;
    }

    @Override
    public void init(Context context) {
        LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--init--");

        mContext = context;
        initTabPageInfos(context);
        initHomeRequestList(context);
    }

    @Override
    public boolean hasData() {
        LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--hasData--");
        return false;
    }

    @Override
    public void loadData() {
        LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--loadData--");
        // With no requests, complete is never called and no broadcast is sent.
        if (ListUtils.isEmpty(mHomeRequestList)) {
            LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--no data for loadData--");
            return;
        }

        LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--loadData--request--");
        // Requests start in list order. QRecommendDataRequest blocks this loop until its sections
        // answer, so requests after it start later; base requests return at once.
        for (TclTvPlusHomeDataRequest tclTvPlusHomeDataRequest : mHomeRequestList) {
            tclTvPlusHomeDataRequest.startRequest();
        }
    }

    private void initTabPageInfos(Context context) {
        // Loaded only once. Later init calls keep the first tab list.
        if (mTabPageInfos == null) {
            mTabPageInfos = TabManager.initTabPageInfos(context);
        }
    }

    /**
     * Tabs without a data request name are skipped. Each named class needs a (Context,
     * TclTvPlusDataRequestCallBack) constructor and must extend TclTvPlusHomeDataRequest. Any
     * failure stops the loop, but requests built before it are kept, and since the list is no
     * longer null it is not rebuilt.
     */
    private void initHomeRequestList(Context context) {

        if (mHomeRequestList == null) {
            try {
                this.mHomeRequestList = new ArrayList<TclTvPlusHomeDataRequest>();
                for (TabPageInfo tabInfo : mTabPageInfos) {
                    if (tabInfo.getDataRequestName() != null) {
                        Class<?> cls = Class.forName(tabInfo.getDataRequestName());
                        Constructor<?> con = cls.getDeclaredConstructor(new Class[] { Context.class,
                                TclTvPlusDataRequestCallBack.class });
                        TclTvPlusHomeDataRequest dataRequst = (TclTvPlusHomeDataRequest) con.newInstance(
                                new Object[] { context, mHomeDataCallback });
                        this.mHomeRequestList.add(dataRequst);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * finish arrives from worker threads, so the count is updated under the outer instance's
     * monitor. Example: with three requests, the third finish calls complete and resets the count
     * for the next load. A request that never calls finish keeps complete from running.
     */
    private TclTvPlusDataRequestCallBack mHomeDataCallback = new TclTvPlusDataRequestCallBack() {
        @Override
        public void finish() {
            synchronized (TclTvPlusHomeDataReload.this) {
                ++mDateRequestCount;
                if (mDateRequestCount >= mHomeRequestList.size()) {
                    mDateRequestCount = 0;
                    complete(ErrorEvent.C_SUCCESS);
                }
            }
        }
    };

    @Override
    public void complete(ErrorEvent evt) {

        StartupService.resetDataLoadFlag();

        int code = evt.getCode();
        Intent intent = new Intent("com.velreren.remote.action");
        intent.putExtra("remout_type", 0);
        intent.putExtra("key_response_code", code);

        Bundle b1 = new Bundle();
        b1.putSerializable("key_preload_img_url", TclTvPlusHomeDataRequest.mImgUrlCache);
        intent.putExtra("key_preload_img_url", b1);

        mContext.sendBroadcast(intent);

        TclTvPlusHomeDataRequest.clearImgUrlCache();

    }

    public static class TabManager {
        private static final String HOME_JSON_TCL_TVPLUS = "home/tcltvplus/home.json";

        private static final String HOME_JSON_TCL_TVPLUS_NO_OFFLINE = "home/tcltvplus/home_no_offline.json";

        /**
         * Handshake monitor between getQTabPage and the scan thread.
         */
        private static Object mLock = new Object();

        /**
         * Parses the tab list from whichever home JSON getHomeJson picks. init and getQTabPage
         * each parse it separately.
         */
        static List<TabPageInfo> initTabPageInfos(Context context) {
            String jsonData = QAssetsUtils.getDataFromAssets(context, getHomeJson());
            List<TabPageInfo> tabPageInfoList = JSON.parseArray(jsonData, TabPageInfo.class);
            return (ArrayList<QTabPageProvider.TabPageInfo>) tabPageInfoList;
        }

        /**
         * Produces one QTabInfo per entry in the same order, so index i matches tab i in
         * getQTabPage. A null input gives null.
         */
        private static List<QTabInfo> initTabInfoList(Context context, List<TabPageInfo> tabPageInfos) {
            if (tabPageInfos == null) {
                return null;
            }

            ArrayList<QTabInfo> tabList = new ArrayList<QTabInfo>();
            for (TabPageInfo tpi : tabPageInfos) {
                QTabInfo ti = resolveJsonDataForV3(context, tpi.getJsonFileName());
                tabList.add(ti);
            }

            return tabList;
        }

        /**
         * Throws when the JSON parses to null. This is called outside getQTabPage's try block, so
         * the exception reaches getQTabPage's caller.
         */
        private static QTabInfo resolveJsonDataForV3(Context context, String jsonName) {
            String jsonData = QAssetsUtils.getDataFromAssets(context, jsonName);
            QTabInfo tabInfo = JSON.parseObject(jsonData, QTabInfo.class);

            if (tabInfo == null) {
                throw new IllegalStateException("failed to analyze json " + jsonName + "!");
            }

            return tabInfo;
        }

        /**
         * The loading flag is true when any of the three scans returns false. Because &&
         * short-circuits, a false recommend scan skips the channel and search scans. The flag is
         * stored before the notify, so the waiter resumes only after it is set.
         */
        private static void scanLocalData(final Context context) {

            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isloadData = !(QTabRecommendPage.scanLocalFileSystem()
                            && QTabChannelPage.scanLocalFileSystem() && QTabSearchPage.scanLocalFileSystem());

                    LogUtils.e(TabManager.class.getName(), "---isloadData:" + isloadData);
                    SettingsController.setIsLoadingData(context, isloadData);

                    synchronized (mLock) {
                        mLock.notifyAll();
                    }

                }
            }).start();

        }

        /**
         * The wait has no timeout, and an interrupt is swallowed. Each page class needs a
         * (Context, QTabInfo, ViewCreator) constructor and must extend QTabPageTclTvPlus.
         */
        public static List<View> getQTabPage(Context context, ViewCreator mViewCreator) {
            // Blocks the caller until the scan thread has stored the loading flag. The scan starts
            // while the lock is held, so its notify cannot come before the wait.
            synchronized (mLock) {
                scanLocalData(context);
                try {
                    mLock.wait();
                } catch (InterruptedException e) {
                }
            }

            List<View> resuleView = new ArrayList<View>();
            List<TabPageInfo> tabPageInfos = initTabPageInfos(context);
            List<QTabInfo> tabInfoList = initTabInfoList(context, tabPageInfos);
            Class<?> cls;
            try {
                for (int i = 0; i < tabPageInfos.size(); ++i) {
                    TabPageInfo ti = tabPageInfos.get(i);
                    cls = Class.forName(ti.getClassName());
                    Constructor<?> con = cls.getDeclaredConstructor(new Class<?>[] { Context.class, QTabInfo.class,
                            ViewCreator.class });
                    QTabPageTclTvPlus tabPage = (QTabPageTclTvPlus) con.newInstance(new Object[] { context,
                            tabInfoList.get(i), mViewCreator });

                    // Channel and recommendation pages are registered with the creator before
                    // their init runs.
                    if (tabPage instanceof QTabChannelPage) {
                        mViewCreator.setmChannelPage((QTabChannelPage) tabPage);
                    } else if (tabPage instanceof QTabRecommendPage) {
                        mViewCreator.setmRecommendPage((QTabRecommendPage) tabPage);
                    }

                    tabPage.init();

                    resuleView.add(tabPage.getTileView());
                }

            } catch (Exception e) {
                LogUtils.e(TclTvPlusHomeDataReload.class.getName(), "--getQTabPage---e:" + e.getMessage());
            }
            // The search tab is always appended last, even when building the pages failed.
            resuleView.add(mViewCreator.initSearchTab());

            return resuleView;
        }

        /**
         * Picks the full layout when third-line pages are enabled and the no-offline layout
         * otherwise.
         */
        static String getHomeJson() {
            if (TCLDeviceVersionConfig.isThirdLinePage()) {
                return HOME_JSON_TCL_TVPLUS;
            } else {
                return HOME_JSON_TCL_TVPLUS_NO_OFFLINE;

            }
        }
    }

}
