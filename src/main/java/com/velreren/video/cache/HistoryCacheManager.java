package com.velreren.video.cache;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.WatchTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * The play history held in memory, filled from the cloud history and kept up to date as videos
 * play. Entries added only locally (weekend offline videos, which the cloud never hears of) survive
 * a reload.
 */
public class HistoryCacheManager {
    private static final String TAG = "HistoryCacheManager";
    private static final int CAPACITY = 100;

    private static HistoryCacheManager sInstance;

    private final Context mContext;
    private final HistoryCloudCache mCloudCache;
    private final List<HistoryInfo> mList = new ArrayList<HistoryInfo>();
    private final List<HistoryInfo> mLocalOnly = new ArrayList<HistoryInfo>();

    private HistoryCacheManager(Context context) {
        mContext = context;
        mCloudCache = new HistoryCloudCache(context, CAPACITY);
    }

    public static synchronized HistoryCacheManager instance() {
        if (sInstance == null) {
            sInstance = new HistoryCacheManager(QiyiVideoClient.get().getApplicationContext());
        }
        return sInstance;
    }

    public static HistoryCacheManager getInstance() {
        return instance();
    }

    /** Reloads the history from the cloud; returns the entries now held. */
    public synchronized List<HistoryInfo> reload() {
        List<HistoryInfo> cloud = mCloudCache.reload();
        mList.clear();
        mList.addAll(mLocalOnly);
        for (HistoryInfo info : cloud) {
            if (find(info.getTvId(), false) == null) {
                mList.add(info);
            }
        }
        LogUtils.d(TAG, "reload() size=", mList.size());
        return new ArrayList<HistoryInfo>(mList);
    }

    /** Records an entry in memory and in the cloud history. */
    public synchronized void put(HistoryInfo info) {
        replace(info);
        mCloudCache.put(info);
    }

    /**
     * Records the album's current episode and position in memory (the player has uploaded it
     * already) and tells the watch-track observers; localOnly marks an entry the cloud does not hold
     * (a weekend film).
     */
    public synchronized void addHistory(Album album, boolean localOnly) {
        HistoryInfo info = DataUtils.createHistoryInfo(album, Utils.getCookie(mContext));
        replace(info);
        if (localOnly) {
            mLocalOnly.remove(find(mLocalOnly, info.getAlbumId(), true));
            mLocalOnly.add(0, info);
        }
        WatchTrack.get().addPlayRecord(album, localOnly);
    }

    /** The newest entry of an album. */
    public synchronized HistoryInfo getAlbumHistory(String albumId) {
        return find(albumId, true);
    }

    /** The entry of one episode, asking the cloud when memory has none. */
    public HistoryInfo getTvHistory(String tvId) {
        HistoryInfo info;
        synchronized (this) {
            info = find(tvId, false);
        }
        return info != null ? info : mCloudCache.getTv(tvId);
    }

    public HistoryInfo getHistoryInfo(String tvId) {
        return getTvHistory(tvId);
    }

    public synchronized void clear() {
        mList.clear();
        mLocalOnly.clear();
        mCloudCache.clear();
    }

    /** Forgets an album's entry here and in the user's cloud history (tvQid names the video). */
    public synchronized void deleteRecord(String albumId, String tvQid) {
        mList.remove(find(albumId, true));
        mLocalOnly.remove(find(mLocalOnly, albumId, true));
        if (PassportPreference.isLogin(mContext)) {
            UserHelper.deleteHistoryAlbum.call(LOG_RESULT, PassportPreference.getCookie(mContext), tvQid);
        } else {
            UserHelper.deleteHistoryAlbumForForAnonymity.call(LOG_RESULT, QiyiVideoClient.get().getDefaultUserId(), tvQid);
        }
    }

    /** Empties the history here and in the user's cloud history. */
    public synchronized void clearAll() {
        clear();
        if (PassportPreference.isLogin(mContext)) {
            UserHelper.clearHistory.call(LOG_RESULT, PassportPreference.getCookie(mContext));
        } else {
            UserHelper.clearHistoryForAnonymity.call(LOG_RESULT, QiyiVideoClient.get().getDefaultUserId());
        }
    }

    private static final IVrsCallback<ApiResultCode> LOG_RESULT = new IVrsCallback<ApiResultCode>() {
        public void onSuccess(ApiResultCode result) {
            LogUtils.d(TAG, "history changed");
        }

        public void onException(ApiException e) {
            LogUtils.e(TAG, "history change failed ", e);
        }
    };

    private void replace(HistoryInfo info) {
        mList.remove(find(info.getAlbumId(), true));
        mList.add(0, info);
    }

    private HistoryInfo find(String id, boolean byAlbum) {
        return find(mList, id, byAlbum);
    }

    private static HistoryInfo find(List<HistoryInfo> list, String id, boolean byAlbum) {
        for (HistoryInfo info : list) {
            if (id != null && id.equals(byAlbum ? info.getAlbumId() : info.getTvId())) {
                return info;
            }
        }
        return null;
    }
}
