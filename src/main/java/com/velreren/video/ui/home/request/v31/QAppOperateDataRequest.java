/*
 * Fills the app-operate tab's cached lists from three app store fetches started on the request's
 * worker thread. requestDataInThread starts all three fetches, then blocks on a latch that each
 * callback, on success or error, counts down once. The wait is capped at 30 seconds. Success
 * callbacks store their lists under fixed keys with putCachedList, and the four getters read those
 * keys back. A failed fetch stores nothing, while one that answers after the wait still stores its
 * list.
 */
package com.velreren.video.ui.home.request.v31;

import android.os.Bundle;

import com.ixrerix.tvappstore.AppStoreManager;
import com.ixrerix.tvappstore.model.CategoryInfo;
import com.ixrerix.tvappstore.model.RemoteAppInfo;
import com.velreren.video.ui.home.model.AppOperateDataModel;
import com.velreren.video.ui.home.request.BaseDataRequest;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.appmodel.AppOperateModel;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app-operate tab's data from the app store (AppStoreManager, set up by QAppStoreDataRequest):
 * the advertised apps are the slides and the app tiles, the recommended categories the
 * collections, and the store's APK address is the one item of the app store list (as its
 * image URL). The store names an app by its package.
 */
public class QAppOperateDataRequest extends BaseDataRequest {
    /**
     * These cache keys are shared by the success callbacks and the getters. KEY_EXTRUDE and
     * KEY_APPS receive the same list.
     */
    private static final String KEY_EXTRUDE = "extrude";
    private static final String KEY_COLLECTION = "collection";
    private static final String KEY_APPS = "apps";
    private static final String KEY_APP_STORE = "appstore";
    /**
     * Created with the class, so getInstance never returns null and every caller shares one cache.
     */
    private static final QAppOperateDataRequest instance = new QAppOperateDataRequest();

    public static QAppOperateDataRequest getInstance() {
        return instance;
    }

    private QAppOperateDataRequest() {
        dataPath = "home/home_app_operate_data_v2.dem";
        TAG = "EPG/home/QAppOperateDataRequest";
    }

    @Override
    protected void requestDataInThread(Bundle args) {
        // Called only for its side effect; the returned instance is not used.
        QAppStoreDataRequest.getInstance(); // its creation sets the store up
        AppStoreManager store = AppStoreManager.getInstance();
        // One count per fetch below. Each callback, whether success or error, must count down
        // exactly once, or the await runs out its full timeout.
        final CountDownLatch latch = new CountDownLatch(3);
        store.fetchAdvAppInfoList(new AppStoreManager.OnGetAdvAppInfoListListener() {
            @Override
            public void onGetAdvAppInfoListSuccess(List<RemoteAppInfo> list) {
                List<AppStoreItem> apps = new ArrayList<AppStoreItem>();
                for (RemoteAppInfo info : list) {
                    // The app id fills both the first and the last field, and the ad image URL the
                    // third; the second stays null.
                    apps.add(new AppOperateModel(new AppOperateDataModel(info.getAppId(), null,
                            info.getAdvImgUrl(), info.getAppId())));
                }
                // The one list is stored under both the extrude and the apps key.
                putCachedList(KEY_EXTRUDE, apps);
                putCachedList(KEY_APPS, apps);
                latch.countDown();
            }

            @Override
            public void onGetAdvAppInfoListError(String status) {
                LogUtils.e(TAG, "onGetAdvAppInfoListError() -> " + status);
                latch.countDown();
            }
        });
        store.fetchRecomCategoryList(new AppStoreManager.OnGetRecomCategoryListListener() {
            @Override
            public void onGetRecomCategoryListSuccess(List<CategoryInfo> list) {
                List<AppStoreItem> collections = new ArrayList<AppStoreItem>();
                for (CategoryInfo info : list) {
                    // Category id, name and icon URL fill the first three fields; the last stays
                    // null.
                    collections.add(new AppOperateModel(new AppOperateDataModel(info.getCategoryId(),
                            info.getCategoryName(), info.getCategoryIconUrl(), null)));
                }
                putCachedList(KEY_COLLECTION, collections);
                latch.countDown();
            }

            @Override
            public void onGetRecomCategoryListError(String status) {
                LogUtils.e(TAG, "onGetRecomCategoryListError() -> " + status);
                latch.countDown();
            }
        });
        store.fetchDownloadUrl(new AppStoreManager.OnGetUrlListener() {
            @Override
            public void onGetUrlSuccess(String url) {
                List<AppStoreItem> appStore = new ArrayList<AppStoreItem>();
                // Only the third field is set, holding the download URL as the image URL of the
                // list's single item.
                appStore.add(new AppOperateModel(new AppOperateDataModel(null, null, url, null)));
                putCachedList(KEY_APP_STORE, appStore);
                latch.countDown();
            }

            @Override
            public void onGetUrlError(String status) {
                LogUtils.e(TAG, "onGetUrlError() -> " + status);
                latch.countDown();
            }
        });
        try {
            // The boolean result is ignored, so a timeout returns just like a full finish. An
            // interrupt ends the wait early and is only logged.
            latch.await(30L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "requestDataInThread() -> interrupted");
        }
    }

    /**
     * Each getter reads its key from the cache that the fetch callbacks fill.
     */
    public List<AppStoreItem> getExtrudeDataList() {
        return getCachedList(KEY_EXTRUDE);
    }

    public List<AppStoreItem> getCollectionlist() {
        return getCachedList(KEY_COLLECTION);
    }

    public List<AppStoreItem> getAppDetailList() {
        return getCachedList(KEY_APPS);
    }

    public List<AppStoreItem> getAppStoreList() {
        return getCachedList(KEY_APP_STORE);
    }
}
