/*
 * Guards the video pipeline: it fails with "invalid_tvQid_error" when the video's tvId is empty or
 * "0", or when the debug switch forces an invalid id, and succeeds otherwise. The check runs and
 * finishes inside onRun, with no request.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.VideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

public final class CheckTvIdJob extends VideoJob {
    public CheckTvIdJob(IVideo video, VideoJobListener listener) {
        super("Player/Lib/Data/CheckTvIdJob", video, listener);
    }

    @Override
    public void onRun(JobController jobController) {
        // A tvId of "0" is treated the same as a missing one.
        if (StringUtils.isEmpty(getData().getTvId()) ||
                StringUtils.equals(getData().getTvId(), "0") ||
                PlayerDebugUtils.getInstance().isInvalidTvQid()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckTvIdJob", "errorData.run() tvId=" + getData().getTvId());
            }
            notifyJobFail(jobController, new JobError("invalid_tvQid_error"));
            return;
        }
        notifyJobSuccess(jobController);
    }
}
