/*
 * Checks through TVApi.playCheck whether the video's tvId may be played. onRun sends the tvId with
 * a PlayCheckCallback bound to the controller. A success ends the job successfully, while an
 * ApiException marks the video's preview status as unplayable and fails the job. A debug switch
 * can reroute a successful result into the failure path.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.PreviewStatus.PreviewType;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

public final class AuthTvQidJob extends PerfVideoJob {
    private static final String TAG = "Player/Lib/Data/AuthTvQidJob";

    private final class PlayCheckCallback extends JobControllerHolder implements IApiCallback<ApiResultCode> {

        public PlayCheckCallback(JobController controller) {
            super(controller);
        }

        @Override
        public final void onSuccess(ApiResultCode apiResultCode) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(" + apiResultCode + ")");
            }
            parseResultTime(apiResultCode);
            // debug switch: turn a successful check into a simulated E000054 failure
            if (PlayerDebugUtils.getInstance().isApiAuthE000054()) {
                // Routing through onException makes the simulated error take the same steps as a
                // real one: exception timing is parsed after the result timing already parsed
                // above, the preview type becomes CANNOTPLAY, and the job fails.
                onException(PlayerDebugUtils.getInstance().createApiException("message for E000054", "E000054", null, null));
            } else {
                notifyJobSuccess(getController());
            }
        }

        @Override
        public final void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")");
            }
            parseExceptionTime(e);
            // The preview type is set before notifyJobFail, so whatever handles the failure
            // already sees the video marked as unplayable.
            getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);

            String aid = getData().getAlbumId();
            String info = e.getMessage();
            notifyJobFail(getController(),
                    new JobError(e.getCode(), e.getMessage(), "api:playCheck, aid:" + aid + ", expMsg:" + info, "TVApi.playCheck", e));
        }
    }

    public AuthTvQidJob(IVideo data, VideoJobListener listener) {
        super(TAG, data, listener);
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() tvQid=" + getData().getTvId());
        }
        TVApi.playCheck.call(new PlayCheckCallback(controller), getData().getTvId());
    }

    /**
     * The name and tvId below label this request; the tvId matches the id sent in onRun.
     */
    @Override
    public final String getRequestName() {
        return "tv_playCheck";
    }

    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }
}
