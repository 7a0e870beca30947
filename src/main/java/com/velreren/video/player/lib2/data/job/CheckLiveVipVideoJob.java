/*
 * Authorizes a live VIP program through BOSSHelper.authVipLiveProgram and stores the returned cid,
 * t and u on the video with setBOSS_CID, setBOSS_T and setBOSS_U. onRun fails at once with
 * "Q00302" when no user id is known. Otherwise it sends the channel id chosen by requestChannelId,
 * the device id, the user id and the cookie via callSync. An exception fails the job with a detail
 * string naming those inputs.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckLiveVipVideoJob extends PerfVideoJob {
    private static final String TAG = "Player/Lib/Data/CheckLiveVipVideoJob";

    private final class CheckLiveVipVideoCallback extends JobControllerHolder implements IVrsCallback<ApiResultAuthVipVideo> {

        public CheckLiveVipVideoCallback(JobController controller) {
            super(controller);
        }

        @Override
        public final void onSuccess(ApiResultAuthVipVideo apiResult) {
            parseResultTime(apiResult);
            // cid, t and u come from the result's data object and are copied onto the video before
            // success is reported, so the listener sees them.
            String cid = apiResult.data.cid;
            String t = apiResult.data.t;
            String u = apiResult.data.u;
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess(), cid=" + cid + ", t=" + t + ", u=" + u);
            }
            getData().setBOSS_CID(cid);
            getData().setBOSS_T(t);
            getData().setBOSS_U(u);

            notifyJobSuccess(getController());
        }

        @Override
        public final void onException(ApiException e) {
            parseExceptionTime(e);
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException(" + e + ")errorcode=" + e.getCode());
            }

            // The error detail uses the same channel id that was sent with the request.
            String channelId = requestChannelId();
            String udid = uniqueDeviceId;
            String cause = userId;
            // The cookie itself is masked; the detail records only whether one was given.
            String userid = cookie == null ? "null" : "***";
            String info = e.getMessage();
            notifyJobFail(getController(),
                    new JobError(e.getCode(), e.getMessage(), "api:authVipLiveProgram, channelId:" + channelId + ", udid:" + udid + ", userId"
                            + cause + ", cookie:" + userid + ", expMsg:" + info, "BOSSHelper.authVipVideo", e));
        }
    }

    private final String uniqueDeviceId;

    private final String userId;

    private final String cookie;

    public CheckLiveVipVideoJob(IVideo video, VideoJobListener listener, String uniqueDeviceId, String userId, String cookie) {
        super(TAG, video, listener);
        this.uniqueDeviceId = uniqueDeviceId;
        this.userId = userId;
        this.cookie = cookie;
    }

    @Override
    public final void onRun(JobController controller) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun() channelId=" + getData().getLiveChannelId() + ", uniqueDeviceId=" + uniqueDeviceId + ", cookie="
                    + (cookie == null ? "null" : "***"));
        }
        // No request is made without a user id; the job fails with this code instead.
        if (TextUtils2.isAllEmpty(this.userId)) {
            notifyJobFail(controller, new JobError("Q00302"));
            return;
        }

        String channelId = requestChannelId();
        String udid = uniqueDeviceId;
        String cause = userId;
        String userid = cookie;
        // Unlike the trailer check, this uses callSync rather than call.
        BOSSHelper.authVipLiveProgram.callSync(new CheckLiveVipVideoCallback(controller), channelId, udid, cause, userid);
    }

    /**
     * Picks the channel id to authorize. For a trailer whose provider's source type is LIVE, it
     * returns the provider's live video channel id; in every other case it returns the video's own
     * channel id.
     */
    private String requestChannelId() {
        if (getData().isTrailer() && getData().getProvider().getSourceType() == SourceType.LIVE) {
            return getData().getProvider().getLiveVideo().getLiveChannelId();
        }
        return getData().getLiveChannelId();
    }

    /**
     * Labelled by tvId and by a request name shared with the trailer check.
     */
    @Override
    public final String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public final String getRequestName() {
        return "boss_authVipVideo_live";
    }
}
