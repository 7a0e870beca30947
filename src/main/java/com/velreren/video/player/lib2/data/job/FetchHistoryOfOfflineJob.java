/*
 * Checks whether the video's tvId has an offline album in OfflineManager and reports success if
 * one exists, failure otherwise. onRun starts a new named thread that runs OfflineHistoryRunnable,
 * so the lookup and the notification happen off the caller's thread. The runnable reports to the
 * controller it captured when it was created.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.lib2.offline.OfflineManager;
import com.velreren.video.utils.LogUtils;

public final class FetchHistoryOfOfflineJob extends VideoJob {
    private static final String TAG = "Player/Lib/Data/FetchHistoryOfOfflineJob";

    private final class OfflineHistoryRunnable extends JobControllerHolder implements Runnable {

        public OfflineHistoryRunnable(JobController controller) {
            super(controller);
        }

        @Override
        public final void run() {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "MyRunnable.run()");
            }

            String tvId = getData().getTvId();
            // The lookup is keyed by the tvId, the same value placed in the failure detail.
            OfflineAlbum album = OfflineManager.getInstance().getOfflineAlbum(getData().getTvId());
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "MyRunnable.run(): offline album=" + album);
            }
            // 本地未下载
            if (album == null) {
                // A missing album is reported as a "network_error" JobError, wrapping an
                // ApiException whose code is "-50" and whose detail names the tvId.
                ApiException e = new ApiException(null, null, "-50", null);
                notifyJobFail(getController(),
                        new JobError("network_error", "network_error", "api:fetchHistoryOfOffline, tvId:" + tvId + ", extra: no offline album",
                                "fetchHistoryOfOffline", e));
            } else {
                notifyJobSuccess(getController());
            }
        }
    }

    public FetchHistoryOfOfflineJob(IVideo data, VideoJobListener listener) {
        super(TAG, data, listener);
    }

    @Override
    public final void onRun(JobController controller) {
        // A fresh thread is created on every run, and onRun returns before the job finishes.
        new Thread(new OfflineHistoryRunnable(controller), "FetchHistoryOfOfflineJob-thread").start();
    }
}
