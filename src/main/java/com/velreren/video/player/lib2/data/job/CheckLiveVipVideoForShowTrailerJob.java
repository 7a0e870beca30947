/*
 * Decides whether a live VIP program should show its trailer, storing the answer with
 * setLiveVipShowTrailer. Without a user id it shows the trailer and succeeds at once. Otherwise it
 * asks BOSSHelper.authVipLiveProgram, and the callback clears the flag on success and sets it on
 * an exception. Every path ends in notifyJobSuccess, so this job never fails; a denied
 * authorization only changes the flag.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckLiveVipVideoForShowTrailerJob extends PerfVideoJob {
    private static final String TAG = "Player/Lib/Data/CheckLiveVipVideoForShowTrailerJob";

    /**
     * Both methods parse timing, update the flag, and then report success to the controller
     * captured from onRun.
     */
    private final class ShowTrailerCallback extends JobControllerHolder implements IVrsCallback<ApiResultAuthVipVideo> {

        public ShowTrailerCallback(JobController controller) {
            super(controller);
        }

        @Override
        public final void onSuccess(ApiResultAuthVipVideo apiResult) {
            parseResultTime(apiResult);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess: setLiveVipShowTrailer(false)");
            }
            getData().setLiveVipShowTrailer(false);

            notifyJobSuccess(getController());
        }

        @Override
        public final void onException(ApiException e) {
            parseExceptionTime(e);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "setLiveVipShowTrailer(true)");
            }
            // An exception is read as not authorized, so the trailer is shown instead of the job
            // failing.
            getData().setLiveVipShowTrailer(true);

            notifyJobSuccess(getController());
        }
    }

    private final String uniqueDeviceId;

    private final String userId;

    private final String cookie;

    public CheckLiveVipVideoForShowTrailerJob(IVideo data, VideoJobListener listener, String uniqueDeviceId, String userId, String cookie) {
        super(TAG, data, listener);
        this.uniqueDeviceId = uniqueDeviceId;
        this.userId = userId;
        this.cookie = cookie;
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() channelId=" + getData().getLiveChannelId() + ", uniqueDeviceId=" + uniqueDeviceId + ", cookie="
                    + (cookie == null ? "null" : "***") + "userId=" + userId);
        }
        // An empty user id skips the request entirely; the trailer flag is set before success is
        // reported.
        if (TextUtils2.isAllEmpty(this.userId)) {
            getData().setLiveVipShowTrailer(true);
            notifyJobSuccess(controller);
            return;
        }

        String channelId = getData().getLiveChannelId();
        String udid = uniqueDeviceId;
        String cause = userId;
        String userid = cookie;
        // Arguments go in the order channel id, device id, user id, cookie.
        BOSSHelper.authVipLiveProgram.call(new ShowTrailerCallback(controller), channelId, udid, cause, userid);
    }

    @Override
    public final String getRequestName() {
        return "boss_authVipVideo_live";
    }

    /**
     * The request is labelled by the tvId, even though the call itself sends the live channel id.
     */
    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }
}
