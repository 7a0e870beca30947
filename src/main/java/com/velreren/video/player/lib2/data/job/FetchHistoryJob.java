/*
 * Looks up one episode's play history by tvId through the supplied IHistoryFetcher and copies it
 * onto the job's video. An empty or "0" id fails the job; whether history is found or absent, the
 * job ends in success.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IHistoryFetcher;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.lib2.data.HistoryUtils;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

public final class FetchHistoryJob extends VideoJob {
    private static final String TAG = "Player/Lib/Data/FetchHistoryJob";
    private IHistoryFetcher historyFetcher;

    public FetchHistoryJob(IVideo fetchVideo, VideoJobListener listener, IHistoryFetcher historyFetcher) {
        super(TAG, fetchVideo, listener);

        this.historyFetcher = historyFetcher;
    }

    @Override
    public final void onRun(JobController controller) {
        // Fails when tvId is empty, equals the string "0", or the debug utility forces an invalid
        // id, so the fetcher is never called in those cases.
        if ((StringUtils.isEmpty(getData().getTvId())) || (StringUtils.equals(getData().getTvId(), "0")) ||
                (PlayerDebugUtils.getInstance().isInvalidTvQid())) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "errorData.run() tvId=" + getData().getTvId());
            }

            notifyJobFail(controller, new JobError("invalid_tvQid_error"));
        } else {
            Album history = historyFetcher.getTvHistory(getData().getTvId());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "FetchRunnable.run() tvId=" + getData().getTvId());
            }
            // A null history leaves the video unchanged; otherwise it is stored with
            // updateVrsPlayHistory before HistoryUtils.applyHistory runs on the same video.
            if (history != null) {
                getData().updateVrsPlayHistory(history);
                HistoryUtils.applyHistory(getData());
            }

            notifyJobSuccess(controller);
        }
    }
}
