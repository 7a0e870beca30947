/*
 * Fetches album-level play history through the supplied IHistoryFetcher and applies it to the
 * job's video after two gate checks. The first is a simulated network failure from
 * PlayerDebugUtils, the second the tvId check. Only the lookup uses the album id; the gate uses
 * the tvId.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.data.HistoryUtils;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class FetchHistoryOfAlbumJob extends VideoJob {
    private static final String TAG = "Player/Lib/Data/FetchHistoryOfAlbumJob";

    private IHistoryFetcher historyFetcher;

    public FetchHistoryOfAlbumJob(IVideo video, VideoJobListener listener, IHistoryFetcher historyFetcher) {
        super(TAG, video, listener);

        this.historyFetcher = historyFetcher;
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() albumId=" + getData().getAlbumId());
        }

        // The network check comes first, so with that debug flag on, the job fails as a network
        // error even for an invalid tvId. The ApiException carries the string "-50" and the error
        // is tagged fetchHistoryOfOffline.
        if (PlayerDebugUtils.getInstance().isPlayerNetworkError()) {
            ApiException exception = new ApiException(null, null, "-50", null);
            JobError error = new JobError("network_error", "network_error", "", "fetchHistoryOfOffline", exception);
            notifyJobFail(controller, error);
        } else if ((TextUtils2.isAllEmpty(new String[]{getData().getTvId()}))
                || (PlayerDebugUtils.getInstance().isInvalidTvQid())) {
            // Unlike the per-episode history job, a tvId of "0" passes this check; only an empty
            // id or the debug flag fails here.
            notifyJobFail(controller, new JobError("invalid_tvQid_error"));
        } else {
            Album history = historyFetcher.getAlbumHistory(getData().getAlbumId());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "getAlbumHistory returns " + history);
            }

            // A null history still ends in success, leaving the video's history as it was.
            if (history != null) {
                getData().updateVrsPlayHistory(history);
                HistoryUtils.applyHistory(getData());
            }

            notifyJobSuccess(controller);
        }
    }
}
