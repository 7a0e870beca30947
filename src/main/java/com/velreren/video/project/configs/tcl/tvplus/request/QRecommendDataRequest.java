/*
 * Collects several recommendation sections, one for each id in RECOMMEND_CHANNEL_IDS, into a
 * static map from section id to item list. It then serializes that map to a local file and reports
 * finish to its callback. startRequest hands the server calls to a worker thread and blocks the
 * calling thread on lock until mDataSize, raised by lockCheck, shows that every section has
 * answered. A failed or empty section adds no map entry but is still counted. getDataMap lets
 * other code read the map, reloading it from the file on request or when the map is empty.
 */
package com.velreren.video.project.configs.tcl.tvplus.request;

import android.annotation.SuppressLint;
import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.result.ApiResultChannelLabels;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.utils.SerializableUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QRecommendDataRequest extends TclTvPlusHomeDataRequest {
    public static final String RECOMMEND_PAGE_LIST_FILENAME = "rplf_TCL.dem";
    public static final int WEEKEND_ALBUMIN_COUNT_ID = 2;

    private static final int ALBUM_RECOMMEND_0 = 0;
    private static final int ALBUM_RECOMMEND_1 = 1;
    private static final int ALBUM_RECOMMEND_2 = 2;
    private static final int ALBUM_RECOMMEND_3 = 3;
    private static final String PAGE_SIZE = "100";
    private static final String PAGE_NO = "1";

    /**
     * The order of these ids is the order of the requests. The array length (six entries) is the
     * number of answers that handleResult waits for. An id equal to the hot-search id is routed to
     * the hot-word request first, before the weekend check.
     */
    public static final String[] RECOMMEND_CHANNEL_IDS = { TCLDeviceVersionConfig.getRECOMMEND_01_DATA_ID(),
            TCLDeviceVersionConfig.getRECOMMEND_02_DATA_ID(), TCLDeviceVersionConfig.getRECOMMEND_03_DATA_ID(),
            TCLDeviceVersionConfig.getRECOMMEND_05_DATA_ID(), TCLDeviceVersionConfig.getRECOMMEND_FOR_HOT_SEARCH(),
            TCLDeviceVersionConfig.getRECOMMEND_02_WEEKEND_MOVE_ID() };

    @SuppressLint("UseSparseArrays")
    private static HashMap<String, List<?>> mDataListMap = new HashMap<String, List<?>>();
    /**
     * Number of sections answered in the current load. startRequest resets it, and only lockCheck
     * increments it.
     */
    private static int mDataSize = 0;
    /**
     * Monitor that handleResult waits on and that lockCheck and the exception path notify.
     */
    private static Object lock = new Object();
    /**
     * Makes the file write in saveData exclusive of the file reload in getDataMap.
     */
    private static Object mRWLock = new Object();

    public QRecommendDataRequest(Context context, TclTvPlusDataRequestCallBack callBack) {
        super(context, callBack);
    }

    /**
     * Unlike the base version, the calling thread blocks inside handleResult, and finish runs on
     * that same thread only after all sections are counted. Only the server calls run on the
     * worker.
     */
    @Override
    public void startRequest() {
        LogUtils.d(QRecommendDataRequest.class.getName(), "start startRequest.");
        setHasUpdate(false);
        // The count is reset before the worker starts, so answers from an earlier load cannot
        // satisfy this wait.
        mDataSize = 0;
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                requestDataFromServer();
            }
        });
        handleResult();
        LogUtils.d(QRecommendDataRequest.class.getName(), "end startRequest.");
    }

    /**
     * Waits once and then re-checks the count. If it was woken early, for example by the exception
     * path in requestDataFromServer with only 3 of 6 counted, nothing is saved, hasUpdate stays
     * false and finish is never called. An InterruptedException is swallowed in the same way.
     */
    private void handleResult() {
        try {
            synchronized (lock) {
                // The sections may all have answered before this thread got here.
                if (mDataSize < RECOMMEND_CHANNEL_IDS.length) {
                    lock.wait();
                }
            }
            if (mDataSize >= RECOMMEND_CHANNEL_IDS.length) {
                saveData();
                setHasUpdate(true);
                if (mCallback != null) {
                    mCallback.finish();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Each id must lead to exactly one lockCheck, either directly or through an API callback, for
     * the count to reach the array length.
     */
    @Override
    public void requestDataFromServer() {
        int len = RECOMMEND_CHANNEL_IDS.length;
        String channelId = null;
        for (int i = 0; i < len; i++) {
            channelId = RECOMMEND_CHANNEL_IDS[i];
            try {
                if (channelId.equals(TCLDeviceVersionConfig.getRECOMMEND_FOR_HOT_SEARCH())) {
                    //获取热播数据
                    getHotSearchList();
                } else if (channelId.equals(TCLDeviceVersionConfig.getRECOMMEND_02_WEEKEND_MOVE_ID())) {
                    //获取周末影院标签的数据
                    if (Project.get().getConfig().isAddWeekendmovie()) {
                        getWeekendMoveAlbumsList(channelId);
                    } else {
                        LogUtils.e(QRecommendDataRequest.class.getName(), "no weekendmove fuction!");
                        // The weekend section is counted even though it is disabled, so that the
                        // total can still reach six.
                        lockCheck();
                    }
                } else {
                    //除热播和周末影院外的数据
                    getAlbumPhoto(channelId);
                }
            } catch (Exception e) {
                // Wakes the waiting thread without counting this section. handleResult then sees a
                // short count and returns without finishing.
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }
    }

    //获取除热播和周末影院外的推荐数据
    private void getAlbumPhoto(final String channelId) {
        // Requests the labels for this section with "0" as the second argument and keeps the
        // non-null video of each label, in order. Success and failure both end in
        // putAlbumInfoData, so each outcome counts once.
        VrsHelper.channelLabels.callSync(new IApiCallback<ApiResultChannelLabels>() {
            @Override
            public void onSuccess(ApiResultChannelLabels result) {
                List<Album> albums = new ArrayList<Album>();
                if (result.data != null) {
                    for (ChannelLabel label : result.data.items) {
                        if (label.getVideo() != null) {
                            albums.add(label.getVideo());
                        }
                    }
                }
                putAlbumInfoData(albums, channelId);
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(QRecommendDataRequest.class.getName(), "getAlbumPhoto " + channelId + " failed: " + e.getMessage());
                putAlbumInfoData(null, channelId);
            }
        }, channelId, "0");
    }

    /**
     * Synchronized on the class, which is the same monitor as the hot-word success block and
     * getDataMap, so map writes and count increments do not interleave. A null or empty list adds
     * no entry but is still counted.
     */
    public synchronized static void putAlbumInfoData(List<Album> albuminList, String channelId) {
        if (!ListUtils.isEmpty(albuminList)) {
            mDataListMap.put(channelId, albuminList);
        }
        lockCheck();
    }

    /**
     * Notifies on every call once the count reaches the array length. With six ids, the sixth call
     * is the one that wakes handleResult.
     */
    private static void lockCheck() {
        ++mDataSize;
        if (mDataSize >= RECOMMEND_CHANNEL_IDS.length) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Writes the whole map, so a section that returned nothing in this load keeps any older entry
     * the map still holds. Write errors are swallowed.
     */
    public void saveData() {
        synchronized (mRWLock) {
            try {
                SerializableUtils.write(mDataListMap, RECOMMEND_PAGE_LIST_FILENAME, getContext());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reloads when the map is empty or getFileData is true. The current map is cleared in place,
     * and the reference switches to the file's map only if the read returned one. On an exception
     * it returns null and leaves the map cleared.
     */
    public synchronized static HashMap<String, List<?>> getDataMap(boolean getFileData) {
        if (ListUtils.isEmpty(mDataListMap) || getFileData) {
            synchronized (mRWLock) {
                try {
                    clearDataList();// clear last
                    HashMap<String, List<?>> fileData = (HashMap<String, List<?>>) SerializableUtils
                            .read(RECOMMEND_PAGE_LIST_FILENAME);
                    // No file yet: the (cleared) map stays, for the running load to fill.
                    if (fileData != null) {
                        mDataListMap = fileData;
                    }
                } catch (Exception e) {
                    LogUtils.e(QRecommendDataRequest.class.getName(), "----getDataMap----eeee:" + e.getMessage());
                    return null;
                }
            }

        }
        return mDataListMap;
    }

    /**
     * 获取热播数据
     */
    private void getHotSearchList() {
        final String hotSearchId = TCLDeviceVersionConfig.getRECOMMEND_FOR_HOT_SEARCH();
        // The success path synchronizes on the class itself because it writes the map directly,
        // matching the monitor used by the synchronized static methods.
        TVApi.hotWords.callSync(new IApiCallback<ApiResultHotWords>() {
            @Override
            public void onSuccess(ApiResultHotWords result) {
                synchronized (QRecommendDataRequest.class) {
                    if (result.data != null && !ListUtils.isEmpty(result.data.hotwords)) {
                        mDataListMap.put(hotSearchId, result.data.hotwords);
                    }
                    lockCheck();
                }
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(QRecommendDataRequest.class.getName(), "getHotSearchList failed: " + e.getMessage());
                // A failure only counts the section; it adds no map entry.
                putAlbumInfoData(null, hotSearchId);
            }
        });
    }

    //获取周末影院标签的数据
    private void getWeekendMoveAlbumsList(String channelId) {
        // The weekend section uses the same label request as the other sections and is stored
        // under the weekend id.
        getAlbumPhoto(channelId);
    }
    
    /**
     * Builds the strings "83" through "88" inclusive, six entries in ascending order.
     */
    private List<String> initRecommendIdList(){
        int start = 83;
        int end = 88;
        
        List<String> recomendIdList = new ArrayList<String>();
        for (int i = start; i <= end; i++) {
            recomendIdList.add(String.valueOf(i));
        }
        return recomendIdList;
    }

    /**
     * Empties the existing map instance instead of replacing it.
     */
    private static void clearDataList() {
        if (!ListUtils.isEmpty(mDataListMap)) {
            mDataListMap.clear();
        }
    }

}
