/*
 * Checks through TVApi.playCheckLive whether the video's live channel may be played, and reports
 * the outcome to the job controller. onRun starts the call with the live channel id and a
 * PlayCheckLiveCallback bound to the running controller. The callback then ends the job: success
 * on any ApiResultCode, failure on an ApiException. Neither path changes any field of the video.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.utils.LogUtils;

public final class AuthLiveChannelIdJob extends PerfVideoJob {
    private static final String TAG = "Player/Lib/Data/AuthLiveChannelIdJob";

    /**
     * Keeps the controller passed to onRun, so whichever callback method fires reports against the
     * run that started the call.
     */
    private final class PlayCheckLiveCallback extends JobControllerHolder implements IApiCallback<ApiResultCode> {

        public PlayCheckLiveCallback(JobController controller) {
            super(controller);
        }

        @Override
        public final void onSuccess(ApiResultCode apiResultCode) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + apiResultCode + ")");
            }
            parseResultTime(apiResultCode);
            notifyJobSuccess(getController());
        }

        @Override
        public final void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")");
            }
            // Timing is parsed before the failure is reported. The JobError carries the album id
            // and the exception message as detail text, and the exception itself as its cause.
            parseExceptionTime(e);
            String aid = getData().getAlbumId();
            String info = e.getMessage();
            notifyJobFail(getController(),
                    new JobError(e.getCode(), e.getMessage(), "playCheckLive, aid:" + aid + ", expMsg:" + info, "playCheckLive.playCheck", e));
        }
    }

    public AuthLiveChannelIdJob(IVideo data, VideoJobListener listener) {
        super(TAG, data, listener);
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() liveChannelId=" + getData().getLiveChannelId());
        }
        TVApi.playCheckLive.call(new PlayCheckLiveCallback(controller), getData().getLiveChannelId());
    }

    /**
     * The live channel id doubles as the request id; it is the same value sent with the call in
     * onRun.
     */
    @Override
    public final String getRequestId() {
        return getData().getLiveChannelId();
    }
}
