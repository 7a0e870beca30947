/*
 * Checks whether the account behind the given cookie still holds a valid VIP state and writes the
 * answer into the shared VipStateHolder. onRun opens a performance routine, then hands the cookie
 * to UserHelper.checkVipAccount together with an inner callback. That callback closes the routine
 * with the same routineId and settles the job through its JobController. On success, the result's
 * sign check picks VIP_VALID or VIP_INVALID. On exception, two specific codes still let the job
 * succeed and leave the VIP state untouched, while any other exception fails the job.
 */
package com.velreren.video.player.lib2.data.job;

import android.content.Context;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultKeepaliveInterval;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.data.VipStateHolder;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

/**
 * 校验VIP账号
 */
public final class CheckVipAccountJob extends DataJob {

    private final static String TAG = "Player/Lib/Data/CheckVipAccountJob";
    /**
     * Sent as the request argument and reused as the routine's request id, but only ever logged as
     * "***" or null so its value stays out of logs.
     */
    private final String cookie;
    /**
     * Set in onRun and read by both callback paths, so onRun must run before either callback fires
     * to close the right routine.
     */
    private long routineId;
    private Context context;

    public CheckVipAccountJob(VipStateHolder data, DataJobListener listener, String cookie, Context context) {
        super(TAG, data, listener);
        this.cookie = cookie;
        this.context = context;
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "<init>: cookie=" + (this.cookie != null ? "***" : null));
        }
    }

    @Override
    public final void onRun(JobController jobController) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onRun: cookie=" + (cookie != null ? "***" : null));
        }
        // The routine is opened before the request so the recorded duration covers the whole API
        // call.
        routineId = GlobalPerformanceTracker.instance().recordRoutineStart("CheckVipAccountJob");
        // The callback wraps jobController, and every outcome reports back through that same
        // controller.
        UserHelper.checkVipAccount.callSync(new CheckVipAccountCallback(jobController), cookie);
    }

    private final class CheckVipAccountCallback extends JobControllerHolder implements IVrsCallback {

        public CheckVipAccountCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult apiResult) {
            // The cast assumes this endpoint always delivers an ApiResultKeepaliveInterval; any
            // other result type throws ClassCastException here.
            ApiResultKeepaliveInterval result = (ApiResultKeepaliveInterval) apiResult;

            boolean isCheckSign = result.checkSign();

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onSuccess: isCheckSign=" + isCheckSign);
            }

            // Only a passing checkSign() gives VIP_VALID; any other outcome, including a failed
            // sign, marks the state VIP_INVALID.
            if (isCheckSign) {
                getData().setVipState(VipState.VIP_VALID);
            } else {
                getData().setVipState(VipState.VIP_INVALID);
            }

            // Closes the routine opened in onRun using the result's request times and parse time,
            // without an error object.
            GlobalPerformanceTracker.instance().recordRoutineEnd(
                    "CheckVipAccountJob",
                    routineId,
                    "passport_checkVipAccount",
                    cookie, //request_id
                    2,
                    null,
                    ApiTimesUtils.formatRequestTimes(result.getRequestTimes()),
                    result.getParseTime(),
                    false //isFirstResponse
            );
            // Passes the result to TimeUtils with the job's context before the job is marked done.
            TimeUtils.recordInterval(context, result);
            notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException apiException) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onException", apiException);
            }

            // Builds the detail text for the JobError, with the cookie masked the same way as in
            // the logs.
            StringBuilder sb = new StringBuilder();
            sb.append("api:checkVipAccount, cookie:").append(cookie != null ? "***" : null).append(", expMsg:")
              .append(apiException.getMessage());

            // The exception is recorded and the routine closed before the success or failure
            // decision, so both branches are tracked alike.
            TimeUtils.recordException(context, apiException);
            GlobalPerformanceTracker.instance().recordRoutineEnd(
                    "CheckVipAccountJob",
                    routineId,
                    "passport_checkVipAccount",
                    cookie, //request_id
                    3,
                    new JobError(apiException.getCode(), apiException),
                    ApiTimesUtils.formatRequestTimes(apiException.getRequestTimes()),
                    apiException.getParseTime(),
                    false //isFirstResponse
            );
            // An HTTP code of "-50" or an API code of "Q00305" ends the job as success with no VIP
            // state written; every other exception becomes a JobError naming
            // UserHelper.checkVipAccount.
            if (apiException.getHttpCode().equals("-50")
                    || apiException.getCode().equals("Q00305")) {
                notifyJobSuccess(getController());
            } else {
                notifyJobFail(
                    getController(),
                    new JobError(apiException.getCode(), apiException.getMessage(), sb.toString(), "UserHelper.checkVipAccount", apiException)
                );
            }
        }
    }
}
