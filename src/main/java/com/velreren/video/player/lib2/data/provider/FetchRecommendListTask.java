/*
 * Fetches recommended albums for an episode through VrsHelper.guessLikeAlbums and keeps the last
 * result for reuse. getRecommendList serves the stored list while it is non-empty, belongs to the
 * same tvQid and is less than ten minutes old. Otherwise it clears the list and refetches under
 * lock, with RecommendCallback appending the returned albums. getInstance keeps one shared task
 * per album id.
 */
package com.velreren.video.player.lib2.data.provider;

import android.os.SystemClock;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.data.IFetchRecommendListTask;
import com.velreren.sdk.player.data.VrsChannelId;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultRecommendListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FetchRecommendListTask implements IFetchRecommendListTask {
    private static FetchRecommendListTask instance = null;
    private List<Album> recommendList = new CopyOnWriteArrayList<Album>();
    /**
     * Starts at construction time; it only matters once fetched is true.
     */
    private long lastFetchTime = SystemClock.elapsedRealtime();
    /**
     * Set after the first fetch attempt, whether or not that attempt returned albums.
     */
    private AtomicBoolean fetched = new AtomicBoolean(false);
    private Object lock = new Object();
    private String tvQid;
    private String albumId;
    private long perfStartTime;

    /**
     * This class is used to callback the fetch of the recommend list.
     */
    private final class RecommendCallback implements IVrsCallback {
        private RecommendCallback() {
        }

        @Override
        public void onSuccess(ApiResult args1) {
            ApiResultRecommendListQipu result = (ApiResultRecommendListQipu) args1;

            if (result == null) {
                return;
            }
            GlobalPerformanceTracker.instance().recordRoutineEnd("FetchRecommendListTask",
                    FetchRecommendListTask.this.perfStartTime, "vrs_guessLikeAlbums",
                    FetchRecommendListTask.this.tvQid, 2, null,
                    ApiTimesUtils.formatRequestTimes(result.getRequestTimes()), result.getParseTime(), false);

            FetchRecommendListTask.this.recommendList.addAll(result.getAlbumList());
            if (LogUtils.mIsDebug) {
                LogUtils.w("Player/Lib/Data/FetchRecommendListTask", "FetchRecommendListTask.onSuccess: data="
                        + String.valueOf(FetchRecommendListTask.this.recommendList) + ", isEmpty="
                        + ListUtils2.isListEmpty(FetchRecommendListTask.this.recommendList));
            }
        }

        @Override
        public void onException(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.w("Player/Lib/Data/FetchRecommendListTask", "MyCallback.onException()", exception);
            }
            if (exception != null) {
                GlobalPerformanceTracker.instance().recordRoutineEnd("FetchRecommendListTask",
                        FetchRecommendListTask.this.perfStartTime, "vrs_guessLikeAlbums",
                        FetchRecommendListTask.this.tvQid, 3, new JobError(exception.getCode(), exception),
                        ApiTimesUtils.formatRequestTimes(exception.getRequestTimes()), exception.getParseTime(),
                        false);
            }
        }
    }

    /**
     * @param albumId The album ID
     */
    private FetchRecommendListTask(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Function is used to return the instance of the class.
     *
     * @return the instance of the class
     */
    public static synchronized FetchRecommendListTask getInstance(String albumId) {
        if (instance == null || !TextUtils2.equalsNullable(instance.albumId, albumId)) {
            instance = new FetchRecommendListTask(albumId);
        }
        return instance;
    }

    @Override
    public final List<Album> getRecommendList(String tvQid, int channelId, String isFree) {
        // The cache check runs without the lock. Example: a fetch stamped at elapsed time
        // 1,000,000 ms is reused for the same tvQid until 1,600,000 ms. An empty list always falls
        // through to a new request.
        if (this.fetched.get() && !ListUtils2.isListEmpty(this.recommendList)
                && TextUtils2.equalsNullable(this.tvQid, tvQid)
                && SystemClock.elapsedRealtime() < this.lastFetchTime + 600000) {
            return this.recommendList;
        }
        synchronized (this.lock) {
            this.tvQid = tvQid;
            // Clears the shared list in place, so a list returned earlier to a caller is emptied
            // too.
            this.recommendList.clear();
            String area = VrsChannelId.getArea(channelId);
            perfStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("FetchRecommendListTask");
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchRecommendListTask", "onRun()" + " qpId=" + this.albumId + ", tvId="
                        + tvQid + ", area=" + area + ", isFree=" + isFree);
            }
            // The callback fills recommendList before the time is stamped below. A failed call
            // leaves the list empty, so the next call requests again even within the ten minutes.
            VrsHelper.guessLikeAlbums.callSync(new RecommendCallback(), "1", String.valueOf(21), tvQid, this.albumId,
                    area, String.valueOf(channelId), isFree);
            this.fetched.set(true);
            this.lastFetchTime = SystemClock.elapsedRealtime();
        }
        // Returns the live shared list, not a copy.
        return this.recommendList;
    }
}
