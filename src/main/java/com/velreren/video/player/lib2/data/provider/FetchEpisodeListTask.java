/*
 * Loads an album's episode list from TVApi.episodeList in pages of 120 and mirrors the result into
 * EpisodeCache under the album id. getInstance keeps one shared task per album and replaces it
 * when a different album is requested. getFullEpisodeList walks every page through
 * FullListCallback. getCurrentEpisodeList fetches only the page holding a given play order,
 * through FirstListCallback. Each method reads the fields its callback fills right after callSync
 * returns, so it depends on the callback having run by then. The two fetches use separate locks
 * but share total, perfStartTime and the cacheLock that guards cache writes.
 */
package com.velreren.video.player.lib2.data.provider;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.data.IFetchEpisodeListTask;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FetchEpisodeListTask implements IFetchEpisodeListTask {
    private static FetchEpisodeListTask instance = null;
    /**
     * Holds the page last returned by getCurrentEpisodeList. FirstListCallback replaces this
     * reference with the result's own list rather than copying into it. A null or empty result
     * leaves the previous page in place.
     */
    private List<Episode> firstPageEpisodes = new CopyOnWriteArrayList<Episode>();
    /**
     * Accumulates every page during getFullEpisodeList. It is cleared at the start of each full
     * fetch and returned directly, so callers hold this live list.
     */
    private List<Episode> fullEpisodes = new CopyOnWriteArrayList<Episode>();
    /**
     * Page number of the next full-list request; only FullListCallback advances it past 1.
     */
    private int page = 1;
    /**
     * Running count of episodes received in the current full fetch, compared with the server total
     * to decide whether another page is needed.
     */
    private int episodeCount = 0;
    /**
     * Server total capped at 10000. Both callbacks write it, and both fetch methods store it in
     * the cache entry.
     */
    private int total;
    private String albumId;
    private OnFullEpisodeListener fullListListener;
    private long perfStartTime;
    private Object fullLock = new Object();
    private Object currentLock = new Object();
    private final Object cacheLock = new Object();
    /**
     * Set at the end of getFullEpisodeList only when no page failed. Once true,
     * getCurrentEpisodeList stops overwriting an existing cache entry with a single page.
     */
    private boolean fullReady = false;
    /**
     * Raised by FullListCallback.onException and reset at the start of each full fetch.
     */
    private boolean fullFailed = false;

    /**
     * Handles the single-page request made by getCurrentEpisodeList.
     */
    final class FirstListCallback implements IApiCallback {
        @Override
        public void onSuccess(Object args0) {
            ApiResultEpisodeList episodeList = (ApiResultEpisodeList) args0;
            if (episodeList == null) {
                LogUtils.e("Player/Lib/Data/FetchEpisodeTask", "result is null");
                return;
            }
            GlobalPerformanceTracker.instance().recordRoutineEnd("FetchEpisodeListTask",
                    FetchEpisodeListTask.this.perfStartTime, "tv_episodeList",
                    FetchEpisodeListTask.this.albumId, 2, null,
                    ApiTimesUtils.formatRequestTimes(episodeList.getRequestTimes()),
                    episodeList.getParseTime(), false);
            // The total is recorded before the empty check, so an empty page still updates it.
            FetchEpisodeListTask.this.total = Math.min(episodeList.total, 10000);
            if (ListUtils2.isListEmpty(episodeList.data)) {
                LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "episode data is empty");
            } else {
                FetchEpisodeListTask.this.firstPageEpisodes = episodeList.data;
            }
        }

        @Override
        public void onException(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "MyFirstCallbackEx.onException(" + exception + ")");
            }
            if (exception != null) {
                GlobalPerformanceTracker.instance().recordRoutineEnd("FetchEpisodeListTask",
                        FetchEpisodeListTask.this.perfStartTime,
                        "tv_episodeList", FetchEpisodeListTask.this.albumId, 3,
                        new JobError(exception.getCode(), exception),
                        ApiTimesUtils.formatRequestTimes(exception.getRequestTimes()), exception.getParseTime(),
                        false);
            }
        }
    }

    /**
     * Handles one page of the full fetch and requests the next page itself from onSuccess, so one
     * callSync in getFullEpisodeList drives the whole chain.
     */
    final class FullListCallback implements IApiCallback {
        @Override
        public void onSuccess(Object args0) {
            ApiResultEpisodeList episodeList = (ApiResultEpisodeList) args0;
            if (episodeList == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e("Player/Lib/Data/FetchEpisodeTask", "result is null");
                }
                return;
            }
            GlobalPerformanceTracker.instance().recordRoutineEnd("FetchEpisodeListTask",
                    FetchEpisodeListTask.this.perfStartTime, "tv_episodeList",
                    FetchEpisodeListTask.this.albumId, 2, null,
                    ApiTimesUtils.formatRequestTimes(episodeList.getRequestTimes()),
                    episodeList.getParseTime(), false);
            // An empty page ends the chain without touching total or the running count.
            if (ListUtils2.isListEmpty(episodeList.data)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "episode data is empty");
                }
                return;
            }
            FetchEpisodeListTask.this.total = Math.min(episodeList.total, 10000);
            FetchEpisodeListTask.this.episodeCount += episodeList.data.size();
            FetchEpisodeListTask.this.fullEpisodes.addAll(episodeList.data);
            // Compares against the uncapped server total. Example with total 250: pages return
            // 120, 120 and 10, and the count goes 120, 240, 250, so a third request is made and
            // the chain stops after it.
            if (FetchEpisodeListTask.this.episodeCount < episodeList.total) {
                FetchEpisodeListTask.this.page = FetchEpisodeListTask.this.page + 1;
                // The timer is restarted for each page, so each recordRoutineEnd measures only its
                // own request.
                FetchEpisodeListTask.this.perfStartTime = GlobalPerformanceTracker.instance()
                        .recordRoutineStart("FetchEpisodeListTask");
                // Passes this same callback, so the next page lands in the same handler and
                // extends fullEpisodes.
                TVApi.episodeList.callSync(this, FetchEpisodeListTask.this.albumId, "", "0",
                        String.valueOf(FetchEpisodeListTask.this.page), String.valueOf(120));
            } else if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchEpisodeTask",
                        "FetchAllEpisodeList from network finished. total=" + FetchEpisodeListTask.this.episodeCount);
            }
        }

        @Override
        public void onException(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "MyCallbackEx.onException(" + exception + ")");
            }
            // Marks the fetch as failed, so fullReady stays false even though the pages received
            // so far are still written to the cache.
            FetchEpisodeListTask.this.fullFailed = true;
            if (exception != null) {
                GlobalPerformanceTracker.instance().recordRoutineEnd("FetchEpisodeListTask",
                        FetchEpisodeListTask.this.perfStartTime,
                        "tv_episodeList", FetchEpisodeListTask.this.albumId, 3,
                        new JobError(exception.getCode(), exception),
                        ApiTimesUtils.formatRequestTimes(exception.getRequestTimes()), exception.getParseTime(),
                        false);
            }
        }
    }

    private FetchEpisodeListTask(String albumId) {
        this.albumId = albumId;
    }

    @Override
    public final void setFullEpisodeListener(OnFullEpisodeListener fullEpisodeListener) {
        this.fullListListener = fullEpisodeListener;
    }

    @Override
    public final void notifyFullEpisodeReady() {
        if (this.fullListListener != null) {
            this.fullListListener.onFullEpisodeReady();
        }
    }

    /**
     * Function is used to return the instance of the class.
     *
     * @return the instance of the class
     */
    public static synchronized FetchEpisodeListTask getInstance(String albumId) {
        // A request for another album discards the previous task and all of its fetched state;
        // equalsNullable compares the ids.
        if (instance == null || !TextUtils2.equalsNullable(instance.albumId, albumId)) {
            instance = new FetchEpisodeListTask(albumId);
        }
        return instance;
    }

    /**
     * Fetches every page of the episode list and stores the result in the cache.
     */
    @Override
    public final List<Episode> getFullEpisodeList() {
        List<Episode> list;
        // fullLock keeps two full fetches from interleaving their resets and appends on the shared
        // paging fields.
        synchronized (this.fullLock) {
            // Resets the paging state, so each call starts again from page 1 with an empty list.
            this.page = 1;
            this.episodeCount = 0;
            this.fullFailed = false;
            this.fullEpisodes.clear();
            this.perfStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("FetchEpisodeListTask");
            TVApi.episodeList.callSync(new FullListCallback(), this.albumId, "", "0", String.valueOf(this.page),
                    String.valueOf(120));
            // The cache gets a copy of the list, so a later clear of fullEpisodes does not empty
            // the cached entry.
            synchronized (this.cacheLock) {
                EpisodeCacheEntry associateModel = EpisodeCache.getInstance().findEntry(this.albumId);
                EpisodeCacheEntry model;
                if (associateModel == null) {
                    model = new EpisodeCacheEntry();
                    model.setEpisodeCount(this.total);
                    model.setKey(this.albumId);
                    model.setEpisodes(new CopyOnWriteArrayList<Episode>(this.fullEpisodes));
                    EpisodeCache.getInstance().addEntry(model);
                } else {
                    associateModel.setEpisodes(new CopyOnWriteArrayList<Episode>(this.fullEpisodes));
                    associateModel.setEpisodeCount(this.total);
                }
                this.fullReady = !this.fullFailed;
            }
            list = this.fullEpisodes;
        }
        return list;
    }

    /**
     * Get the page of the episode list that contains the given episode.
     *
     * @param playOrder The order of the episode in complete list
     * @return The page of the episode list holding that episode
     */
    @Override
    public final List<Episode> getCurrentEpisodeList(int playOrder) {
        List<Episode> list;
        synchronized (this.currentLock) {
            int page = 1;
            // Maps the 1-based play order to its 120-item page by rounding up: 120 gives page 1,
            // 121 gives page 2 and 240 gives page 2. A zero or negative order uses page 1.
            if (playOrder > 0) {
                page = playOrder % 120 == 0 ? playOrder / 120 : (playOrder / 120) + 1;
            }
            this.perfStartTime = GlobalPerformanceTracker.instance().recordRoutineStart("FetchEpisodeListTask");
            TVApi.episodeList.callSync(new FirstListCallback(), this.albumId, "", "0", String.valueOf(page),
                    String.valueOf(120));
            synchronized (this.cacheLock) {
                EpisodeCacheEntry model = EpisodeCache.getInstance().findEntry(this.albumId);
                LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "cacheModel=" + model);
                if (model == null) {
                    EpisodeCacheEntry cacheModel = new EpisodeCacheEntry();
                    cacheModel.setKey(this.albumId);
                    cacheModel.setEpisodeCount(this.total);
                    cacheModel.setEpisodes(new CopyOnWriteArrayList<Episode>(this.firstPageEpisodes));
                    EpisodeCache.getInstance().addEntry(cacheModel);
                } else {
                    LogUtils.d("Player/Lib/Data/FetchEpisodeTask", "hasFullEpisodeReady=" + this.fullReady);
                    // A completed full list is kept; only a missing or incomplete full list is
                    // replaced by this single page.
                    if (!this.fullReady) {
                        model.setEpisodes(new CopyOnWriteArrayList<Episode>(this.firstPageEpisodes));
                        model.setEpisodeCount(this.total);
                    }
                }
            }
            list = this.firstPageEpisodes;
        }
        return list;
    }

    /**
     * Get the episode list total count
     *
     * @return The episode total count
     */
    @Override
    public final int getTotal() {
        return this.total;
    }

    /**
     * Always reports the full list as not ready.
     *
     * @return false
     */
    @Override
    public final boolean isFullReady() {
        return false;
    }

    /**
     * Function is used to return all episode list from cached.
     *
     * @return the all episode list from cached
     */
    @Override
    public final List<Episode> getAllEpisodesFromCache() {
        // Reads whatever either fetch method last stored for this album.
        return EpisodeCache.getInstance().getEpisodes(this.albumId);
    }

    /**
     * Function is used to return cache episodes total.
     *
     * @return the cache episodes total
     */
    @Override
    public final int getCacheEpisodesTotal() {
        return EpisodeCache.getInstance().getEpisodeCount(this.albumId);
    }
}
