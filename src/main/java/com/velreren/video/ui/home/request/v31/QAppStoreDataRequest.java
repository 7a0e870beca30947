/*
 * Loads app-store data for the home page through AppStoreManager. requestDataInThread starts three
 * asynchronous fetches: the slot app list, the recommended categories and the APK download URL. It
 * then blocks until all three callbacks have reported or 30 seconds pass. Each listener turns its
 * result into AppStoreItem lists and stores them in the inherited cache under a DataType key; the
 * URL listener instead sets apkDownloadUrl under the inherited lock. Readers then call
 * getExtrudeDataList, getCategoryDataList and getDownloadApkUrl. The last of these falls back to
 * system config when no URL has arrived.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.ixrerix.tvappstore.AppStoreManager;
import com.ixrerix.tvappstore.model.CategoryInfo;
import com.ixrerix.tvappstore.model.RemoteAppInfo;
import com.velreren.video.AppConfig;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.home.model.AppStoreDataModel;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.AppStoreModel;
import com.velreren.video.system.config.SystemConfigReader;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class QAppStoreDataRequest extends BaseDataRequest {
    /**
     * Replaced at the start of each request. Each listener callback counts down whatever latch
     * this field holds at that moment, once per callback, on both success and error.
     */
    CountDownLatch latch;
    
    private AppStoreManager appStoreManager;
    String apkDownloadUrl;
    /**
     * Eager singleton, so the constructor, including the AppStoreManager init, runs when the class
     * is first loaded.
     */
    private static QAppStoreDataRequest instance = new QAppStoreDataRequest();
    
    public static QAppStoreDataRequest getInstance(){
        return instance;
    }
    
    /**
     * Each value is turned into a cache key string: EXTRUDE becomes "0" and CATEGORY becomes "1".
     */
    enum DataType {
        EXTRUDE(0), // 挤占位
        CATEGORY(1); // 应用分类
        
        int value;

        private DataType(int value) {
            this.value = value;
        }
    };
    
    private QAppStoreDataRequest(){
        dataPath = "home/home_appstore_data_v2.dem";
        TAG = "EPG/home/QAppStoreDataRequest";
        // Exceptions from getInstance or init are only logged. If getInstance itself throws,
        // appStoreManager stays null and every later request returns without fetching.
        try {
            appStoreManager = AppStoreManager.getInstance();
            appStoreManager.init(AppConfig.getInstance().getApplicationContext(), ProjectManager.getInstance().getConfig()
                    .getAppStorePkgName(), AppConfig.getInstance().getAppStoreParam());
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,"QAppStoreDataRequest() -> mAppStoreManager e:", e);
            }
        }
    }


    @Override
    protected void requestDataInThread(Bundle args) {
        LogUtils.d(TAG,"requestDataInThread()");
        // The count of 3 matches the three fetches below. Each of the three listeners counts down
        // exactly once in its success path and once in its error path, so every fetch that reports
        // releases one count.
        latch = new CountDownLatch(3);
        try {
            if (appStoreManager != null) {
                appStoreManager.fetchAdvAppInfoList(advAppInfoListListener); // 获取挤占位数据
                appStoreManager.fetchRecomCategoryList(categoryListListener); // 获取应用分类位数据
                appStoreManager.fetchDownloadUrl(urlListener); // 获取下载地址
                // The boolean result of await is ignored. After 30 seconds the method returns
                // anyway, and the cache then holds whatever has arrived. If the callbacks already
                // fired, await returns at once.
                latch.await(30L, TimeUnit.SECONDS);
            }
        } catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "requestDataInThread() -> e :", e);
            }
        } finally {
            // Runs after both a normal return and an exception.
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "requestDataFromServer() -> mCountDownLatch end");
            }
        }
    }
    
    public List<AppStoreItem> getCategoryDataList() {
        // Reads the list that categoryListListener stored under key "1".
        return getCachedList(String.valueOf(DataType.CATEGORY.value));
    }

    public List<AppStoreItem> getExtrudeDataList() {
        // Reads the list that advAppInfoListListener stored under key "0".
        return getCachedList(String.valueOf(DataType.EXTRUDE.value));
    }
    
    private AppStoreManager.OnGetRecomCategoryListListener categoryListListener =
            new AppStoreManager.OnGetRecomCategoryListListener() {
                // 应用分类位
                @Override
                public void onGetRecomCategoryListSuccess(List<CategoryInfo> list) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG,
                                "onGetRecomCategoryListSuccess() -> list == "
                                        + list);
                    }
                    // changeCategoryList returns null for a null or empty list, so the CATEGORY
                    // entry can be cached as null.
                    putCachedList(String.valueOf(DataType.CATEGORY.value),changeCategoryList(list));
                    // Counting down after the cache write means that when await returns, this
                    // entry is already stored.
                    latch.countDown();
                }

                @Override
                public void onGetRecomCategoryListError(String status) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG,
                                "onGetRecomCategoryListError -> status:"
                                        + status);
                    }
                    latch.countDown();
                }
            };

    private AppStoreManager.OnGetAdvAppInfoListListener advAppInfoListListener = 
            new AppStoreManager.OnGetAdvAppInfoListListener() {
                // 挤占位 
            @Override
                public void onGetAdvAppInfoListSuccess(List<RemoteAppInfo> list) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG,
                                "onGetAdvAppInfoListSuccess() -> list == "
                                        + list);
                    }
                    // changeLocalRemoteList calls size() on the list, so the listener relies on a
                    // non-null list. An empty list is cached as an empty list rather than null.
                    putCachedList(String.valueOf(DataType.EXTRUDE.value), changeLocalRemoteList(list));
                    latch.countDown();
                }

                @Override
                public void onGetAdvAppInfoListError(String status) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG,
                                "onGetAdvAppInfoListError() -> status:"
                                        + status);
                    }
                    latch.countDown();
                }
            };

    private AppStoreManager.OnGetUrlListener urlListener =
            new AppStoreManager.OnGetUrlListener() {
                @Override
                public void onGetUrlSuccess(String url) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG,"onGetUrlSuccess() -> url:"
                                + url);
                    }
                    // Held in memory only. readDownloadUrl falls back to system config while this
                    // is empty.
                    synchronized (lock) {
                        // Taking the same lock that readDownloadUrl uses keeps a callback write
                        // from racing with its fallback read.
                        apkDownloadUrl = url;
                    }
                    latch.countDown();
                }

                @Override
                public void onGetUrlError(String status) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG,"onGetUrlError() -> status:"
                                + status);
                    }
                    latch.countDown();
                }
            };
            
            // download apk url
    private String readDownloadUrl() {
        // Used when the store gave no URL or has not answered yet.
        if (StringUtils2.isEmpty((CharSequence) apkDownloadUrl)) {
            // Double-checked: the outer test skips locking once a URL is set, and the inner test
            // stops a second thread from reading config again after the first one filled the
            // field. If the config value is also empty, every call repeats the read.
            synchronized (lock) {
                if (StringUtils2.isEmpty((CharSequence) apkDownloadUrl)) {
                    apkDownloadUrl = SystemConfigReader.readApkDownloadUrl(AppConfig.getInstance().getApplicationContext());
                }
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG,
                            "readDownloadUrl() -> mApkDownloadUrl="
                                    + apkDownloadUrl);
                }
            }
        }
        return apkDownloadUrl;
    }

    /**
     * 获取apk下载地址
     * 
     * @return 下载地址
     */
    public String getDownloadApkUrl() {
        String downloadUrl = readDownloadUrl();

        // An empty string becomes null, so callers only need a null check.
        if (StringUtils2.isEmpty((CharSequence) downloadUrl)) {
            downloadUrl = null;

            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,"getDownloadApkUrl() -> url == null");
            }
        }

        return downloadUrl;
    }
    
    
    /**
     * Builds one AppStoreModel per RemoteAppInfo, in the same order. An empty input gives an empty
     * list, whereas changeCategoryList returns null for that case.
     */
    public List<AppStoreItem> changeLocalRemoteList(List<RemoteAppInfo> sdkList) {
        List<AppStoreItem> items = new ArrayList<>();
        int size = sdkList.size();
        for (int i = 0; i < size; i++) {
            items.add(new AppStoreModel(changeRemoteModel(sdkList.get(i))));
        }
        return items;
    }

    public AppStoreDataModel changeRemoteModel(RemoteAppInfo remoteInfo) {
        AppStoreDataModel local = new AppStoreDataModel();
        // Only the app id and the advert image URL are carried over.
        local.setId(remoteInfo.getAppId());
        local.setImgUrl(remoteInfo.getAdvImgUrl());
        return local;
    }

    private List<AppStoreItem> changeCategoryList(List<CategoryInfo> sdkList) {
        List<AppStoreItem> items = null;
        // Null and empty input both leave items as null. The log reports size 0 for null.
        if (ListUtils.isEmpty(sdkList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,
                        "changeCategoryList() -> CategoryInfo list == null ,size:"
                                + (sdkList == null ? 0 : sdkList.size()));
            }
        } else {
            items = new ArrayList<>();
            int size = sdkList.size();
            for (int i = 0; i < size; i++) {
                items.add(new AppStoreModel(changeCategory(sdkList.get(i))));
            }
        }
        return items;
    }
    
    private AppStoreDataModel changeCategory(CategoryInfo category) {
        AppStoreDataModel appModel = new AppStoreDataModel();
        // Copies the category id, name and icon URL into one AppStoreDataModel.
        appModel.setId(category.getCategoryId());
        appModel.setCategoryName(category.getCategoryName());
        appModel.setImgUrl(category.getCategoryIconUrl());
        return appModel;
    }
}
