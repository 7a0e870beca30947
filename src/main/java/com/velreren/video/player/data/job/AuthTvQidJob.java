/*
 * Checks with the TV API whether the video's tv id may be played and reports the outcome to the
 * job's listener. onRun issues the asynchronous playCheck call with a callback that keeps the
 * JobController. The callback later completes the job through notifyJobSuccess or notifyJobFail,
 * and a failure also marks the video's preview status as unable to play.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.PreviewStatus;
import com.velreren.video.player.data.PreviewStatus.PreviewType;
import com.velreren.video.player.utils.PlayerDebugUtils;
import com.velreren.video.player.utils.job.JobController;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;

public class AuthTvQidJob extends VideoJob {
    private static final String TAG = "AuthTvQidJob";

    public AuthTvQidJob(IVideo data, VideoJobListener listener) {
        super(data, listener);
    }

    @Override
    public void onRun(JobController jc) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() tvQid=" + getData().getTvId() + getData());
        }

        TVApi.playCheck.call(new MyCallback(jc), getData().getTvId());
    }

    private class MyCallback extends JobControllerHolder implements IApiCallback<ApiResultCode> {
        public MyCallback(JobController jc) {
            super(jc);
        }

        @Override
        public void onSuccess(ApiResultCode result) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + result + ")");
            }

            // A debug switch can turn a real success into the E000054 error path, so onException
            // handles both real and simulated failures.
            if (PlayerDebugUtils.testApiAuthForE000054()) {
                ApiException ae = new ApiException("test api message: simulated E000054",
                        "E000054");
                onException(ae);
            } else {
                notifyJobSuccess(getController());
            }
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")");
            }

            PreviewStatus status = getData().getPreviewStatus();
            // The preview status is changed before the failure is reported, so whatever reacts to
            // the failure already sees the cannot-play state.
            status.setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);

            String albumId = getData().getAlbumId();
            String exMsg = e.getMessage();
            // The API error code is kept as the job error code, and the album id goes into the
            // message so the failure can be traced to a video.
            JobError error = new JobError(e.getCode(), "api:playCheck," + " albumId:" + albumId
                    + ", exception msg:" + exMsg, e);
            notifyJobFail(getController(), error);
        }

    }
}
