/*
 * Fetches an album's episodes for one source code in two stages over TVApi.episodeList, in pages
 * of 120. getFirstEpisodes requests pages from page 1 upward until one contains the episode whose
 * tvQid matches the given tvId, appending each page to firstPageEpisodes. getSecondList then
 * continues from the following page to the last one, filling secondEpisodes. The page counter,
 * totalPages and the secondListDone flag carry the position between the two calls, so
 * getFirstEpisodes must run first for a given source and tvId. getInstance keeps one shared task
 * per album id.
 */
package com.velreren.video.player.lib2.data.provider;

import android.util.Log;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.data.IFetchPlaylistBySourceTask;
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
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is used to fetch the episode list of a source, and the second episode list if needed.
 */
public final class FetchPlaylistBySourceTask implements IFetchPlaylistBySourceTask {
    private static FetchPlaylistBySourceTask instance = null;
    /**
     * Next page to request. FirstListCallback leaves it one past the page where the episode was
     * found, which is where getSecondList starts.
     */
    private int page = 1;
    private List<Episode> firstPageEpisodes = new CopyOnWriteArrayList<Episode>();
    private List<Episode> secondEpisodes = new CopyOnWriteArrayList<Episode>();
    /**
     * True once no further pages need fetching, so getSecondList returns secondEpisodes without a
     * request. It is read and written outside any lock.
     */
    private AtomicBoolean secondListDone = new AtomicBoolean(false);
    private String albumId;
    private String sourceCode;
    private String tvId;
    private int episodeCount = 0;
    private int total;
    private long perfStartTime;
    /**
     * Page count derived from the uncapped server total, compared with page to tell whether the
     * list has ended.
     */
    private int totalPages;

    /**
     * This class is used to callback the fetch first episode list.
     */
    private final class FirstListCallback implements IApiCallback {
        private FirstListCallback() {
        }

        @Override
        public void onSuccess(Object args1) {
            ApiResultEpisodeList episodeList = (ApiResultEpisodeList) args1;
            // A null or empty result ends the chain without touching secondListDone, so it keeps
            // the value set by getFirstEpisodes.
            if (episodeList == null || ListUtils2.isListEmpty(episodeList.data)) {
                return;
            }
            GlobalPerformanceTracker.instance().recordRoutineEnd("FetchPlaylistBySourceTask",
                    FetchPlaylistBySourceTask.this.perfStartTime, "tv_episodeList",
                    FetchPlaylistBySourceTask.this.tvId, 2, null,
                    ApiTimesUtils.formatRequestTimes(episodeList.getRequestTimes()), episodeList.getParseTime(),
                    false);
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "MyFirstCallbackEx.onSuccess(" + episodeList + ")");
            }
            // The stored total is capped at 10000, while totalPages below uses the uncapped value.
            FetchPlaylistBySourceTask.this.total = Math.min(episodeList.total, 10000);
            FetchPlaylistBySourceTask.this.episodeCount
                    = FetchPlaylistBySourceTask.this.episodeCount + episodeList.data.size();
            FetchPlaylistBySourceTask.this.firstPageEpisodes.addAll(episodeList.data);

            List<Episode> episodes = episodeList.data;

            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                        "mEpisodeTotal=" + FetchPlaylistBySourceTask.this.episodeCount);
            }
            // Rounds the page count up: total 300 gives 3 pages, and total 240 gives 2.
            if (episodeList.total % 120 == 0) {
                FetchPlaylistBySourceTask.this.totalPages = episodeList.total / 120;
            } else {
                FetchPlaylistBySourceTask.this.totalPages = (episodeList.total / 120) + 1;
            }
            // Advanced before the checks, so it now names the page after the one just received.
            FetchPlaylistBySourceTask.this.page = FetchPlaylistBySourceTask.this.page + 1;
            if (FetchPlaylistBySourceTask.this.containsEpisode(episodes) || ListUtils2.isListEmpty(episodeList.data)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                            "fetchFistList finished" + FetchPlaylistBySourceTask.this.page + "mTotalPage"
                                    + FetchPlaylistBySourceTask.this.totalPages + "mPage > mTotalPage ="
                                    + (FetchPlaylistBySourceTask.this.page > FetchPlaylistBySourceTask.this.totalPages));
                }
                // True only when the page just received was the last one. Example with total 300:
                // if the episode is found on page 3, page becomes 4 > 3, so the second list is
                // emptied and marked done. If it is found on page 2, page becomes 3, so
                // getSecondList will fetch page 3.
                if (FetchPlaylistBySourceTask.this.page > FetchPlaylistBySourceTask.this.totalPages) {
                    FetchPlaylistBySourceTask.this.secondEpisodes.clear();
                    FetchPlaylistBySourceTask.this.secondListDone.set(true);
                } else {
                    FetchPlaylistBySourceTask.this.secondListDone.set(false);
                }
                return;
            }
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                        "get episode page=" + FetchPlaylistBySourceTask.this.page);
            }
            FetchPlaylistBySourceTask.this.perfStartTime = GlobalPerformanceTracker.instance()
                    .recordRoutineStart("FetchPlaylistBySourceTask");
            // Keeps searching. If the episode is never found, the chain ends only at a null or
            // empty page or an exception.
            TVApi.episodeList.callSync(this, FetchPlaylistBySourceTask.this.albumId,
                    FetchPlaylistBySourceTask.this.sourceCode, "0",
                    String.valueOf(FetchPlaylistBySourceTask.this.page),
                    String.valueOf(120));
        }

        /**
         * Only records the failure. firstPageEpisodes keeps the pages received before it, and
         * secondListDone stays false.
         */
        @Override
        public void onException(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "onException:", exception);
            }
            if (exception != null) {
                GlobalPerformanceTracker.instance().recordRoutineEnd("FetchPlaylistBySourceTask",
                        FetchPlaylistBySourceTask.this.perfStartTime, "tv_episodeList",
                        FetchPlaylistBySourceTask.this.tvId, 3, new JobError(exception.getCode(), exception),
                        ApiTimesUtils.formatRequestTimes(exception.getRequestTimes()), exception.getParseTime(),
                        false);
            }
        }
    }

    /**
     * This class is used to callback the fetch second episode list.
     */
    private final class SecondListCallback implements IApiCallback {
        private SecondListCallback() {
        }

        @Override
        public void onSuccess(Object args1) {
            ApiResultEpisodeList episodeList = (ApiResultEpisodeList) args1;
            if (episodeList == null || ListUtils2.isListEmpty(episodeList.data)) {
                return;
            }
            GlobalPerformanceTracker.instance().recordRoutineEnd("FetchPlaylistBySourceTask",
                    FetchPlaylistBySourceTask.this.perfStartTime, "tv_episodeList",
                    FetchPlaylistBySourceTask.this.tvId, 2, null,
                    ApiTimesUtils.formatRequestTimes(episodeList.getRequestTimes()), episodeList.getParseTime(),
                    false);
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "MyCallbackEx.onSuccess(" + episodeList + ")");
            }
            Log.d("Player/Lib/Data/FetchPlaylistBySourceTask", "MyCallbackEx.onSuccess(" + episodeList + ")");
            FetchPlaylistBySourceTask.this.secondEpisodes.addAll(episodeList.data);
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                        "mEpisodeTotal=" + FetchPlaylistBySourceTask.this.episodeCount);
            }
            // Stops at the last page. With totalPages 5 and the second list starting at page 3,
            // pages 3, 4 and 5 are requested, and the chain ends when the page-5 result arrives
            // because page then equals 5.
            if (FetchPlaylistBySourceTask.this.page >= FetchPlaylistBySourceTask.this.totalPages
                    || ListUtils2.isListEmpty(FetchPlaylistBySourceTask.this.secondEpisodes)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "fetchSecondList finish");
                }
                FetchPlaylistBySourceTask.this.secondListDone.set(true);
                return;
            }
            FetchPlaylistBySourceTask.this.page = FetchPlaylistBySourceTask.this.page + 1;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                        "get episode page=" + FetchPlaylistBySourceTask.this.page);
            }
            FetchPlaylistBySourceTask.this.perfStartTime = GlobalPerformanceTracker.instance()
                    .recordRoutineStart("FetchPlaylistBySourceTask");
            TVApi.episodeList.callSync(this, FetchPlaylistBySourceTask.this.albumId,
                    FetchPlaylistBySourceTask.this.sourceCode, "0",
                    String.valueOf(FetchPlaylistBySourceTask.this.page),
                    String.valueOf(120));
        }

        /**
         * Leaves secondListDone false, so the next getSecondList clears the list and requests
         * again, starting at the current value of page.
         */
        @Override
        public void onException(ApiException exception) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "onException:", exception);
            }
            if (exception != null) {
                GlobalPerformanceTracker.instance().recordRoutineEnd("FetchPlaylistBySourceTask",
                        FetchPlaylistBySourceTask.this.perfStartTime, "tv_episodeList",
                        FetchPlaylistBySourceTask.this.tvId, 3, new JobError(exception.getCode(), exception),
                        ApiTimesUtils.formatRequestTimes(exception.getRequestTimes()), exception.getParseTime(),
                        false);
            }
        }
    }

    /**
     * @param albumId The album ID
     */
    private FetchPlaylistBySourceTask(String albumId) {
        this.albumId = albumId;
    }

    /**
     * Function is used to return the number of episodes.
     *
     * @return the total
     */
    @Override
    public final int getTotal() {
        return this.total;
    }

    /**
     * Function is used to return the instance of the class.
     *
     * @return the instance of the class
     */
    public static synchronized FetchPlaylistBySourceTask getInstance(String albumId) {
        if (instance == null || !TextUtils2.equalsNullable(instance.albumId, albumId)) {
            instance = new FetchPlaylistBySourceTask(albumId);
        }
        return instance;
    }

    /**
     * Returns the episodes after the first list. They are fetched unless the first
     * list already reached the last page.
     */
    @Override
    public final List<Episode> getSecondList() {
        // Returns the stored list without a request.
        if (this.secondListDone.get()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask", "noSecond");
            }
            return this.secondEpisodes;
        }
        // Clearing first means the returned list holds only the pages of this call's chain.
        this.secondEpisodes.clear();
        this.perfStartTime = GlobalPerformanceTracker.instance()
                .recordRoutineStart("FetchPlaylistBySourceTask");
        TVApi.episodeList.callSync(new SecondListCallback(), this.albumId, this.sourceCode, "0",
                String.valueOf(this.page), String.valueOf(120));
        return this.secondEpisodes;
    }

    /**
     * Check if the list contains certain episode tvId
     *
     * @param episodes This is the list waiting to be processed.
     * @return true if it contains the certain episode
     */
    private boolean containsEpisode(List<Episode> episodes) {
        // Matches the stored tvId against each episode's tvQid; a null or empty list gives false.
        if (!ListUtils2.isListEmpty(episodes)) {
            for (Episode episode : episodes) {
                if (TextUtils2.equalsNullable(this.tvId, episode.tvQid)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fetches episode pages from the first one until the page holding the given episode.
     *
     * @param sourceCode The source code
     * @param tvId       The tvId
     */
    @Override
    public final List<Episode> getFirstEpisodes(String sourceCode, String tvId) {
        // Resets all paging state, so each call searches again from page 1 for the new source and
        // tvId. Clearing secondListDone makes a later getSecondList fetch again.
        this.sourceCode = sourceCode;
        this.tvId = tvId;
        this.firstPageEpisodes.clear();
        this.episodeCount = 0;
        this.page = 1;
        this.secondListDone.set(false);
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/FetchPlaylistBySourceTask",
                    "mAlbumId=" + this.albumId + ", mSourceCode=" + this.sourceCode + "tvId" + tvId);
        }
        this.perfStartTime = GlobalPerformanceTracker.instance()
                .recordRoutineStart("FetchPlaylistBySourceTask");
        TVApi.episodeList.callSync(new FirstListCallback(), this.albumId, this.sourceCode, "0",
                String.valueOf(this.page), String.valueOf(120));
        // Returns the live list that the callback chain filled.
        return this.firstPageEpisodes;
    }
}
