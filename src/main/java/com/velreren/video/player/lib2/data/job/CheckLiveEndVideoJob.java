/*
 * Fails the job with "live_finish_error" once the video's live end time has passed by server time,
 * and succeeds otherwise; it makes no network call and finishes inside onRun.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckLiveEndVideoJob extends VideoJob {
    private static final String TAG = "Player/Lib/Data/CheckLiveEndVideoJob";

    public CheckLiveEndVideoJob(IVideo data, VideoJobListener listener) {
        super(TAG, data, listener);
    }

    @Override
    public final void onRun(JobController controller) {
        final long mNowTime = SysUtils2.getServerTimeMillis();
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() getLiveEndTime=" + getData().getLiveEndTime() + "mNowTime = " + mNowTime);
        }

        // A server time of 0 counts as unknown and lets the job succeed. Example: end 5000 and now
        // 6000 fails; now 0 succeeds.
        if (mNowTime != 0 && getData().getLiveEndTime() < mNowTime) {
            notifyJobFail(controller, new JobError("live_finish_error"));
        } else {
            notifyJobSuccess(controller);
        }
    }
}
