/*
 * Asks the push-video service whether the cookie's account is a VIP, then updates both the
 * IS_SKIP_AD override on the PlayerManager and the VIP state in the VipStateHolder given as data.
 * onRun starts a performance routine and makes a synchronous call with the NORMAL platform type.
 * The callback closes the routine and finishes the job, so onRun never notifies the controller
 * itself. On error the VIP state stays as it was, ad skipping is turned off only for coded errors,
 * and two specific error values still count as success.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.type.PlatformType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PushVideoHelper;
import com.velreren.tvapi.vrs.result.ApiResultKeepaliveInterval;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.data.VipStateHolder;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckVipAccountForPushJob extends DataJob {
    private final String cookie;
    /**
     * Set in onRun and read by the callback, so both ends of the same routine are recorded.
     */
    private long routineId;

    private final class CheckVipAccountForPushCallback extends JobControllerHolder implements IVrsCallback {
        public CheckVipAccountForPushCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult obj) {
            ApiResultKeepaliveInterval result = (ApiResultKeepaliveInterval) obj;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckVipAccountForPushJob", "onSuccess:" + "checkSign=" + result.checkSign());
            }
            // Closes the routine with status 2, the formatted request times and the parse time.
            GlobalPerformanceTracker.instance().recordRoutineEnd("CheckVipAccountForPushJob", CheckVipAccountForPushJob.this.routineId, "passport_checkVipAccount_push", CheckVipAccountForPushJob.this.cookie, 2, null, ApiTimesUtils.format(result.getRequestTimes()), result.getParseTime(), false);

            final boolean isVipAccount = result.checkSign();
            OverrideableBuilder builder = new OverrideableBuilder();
            builder.append(Overrideables.IS_SKIP_AD, new IOverrideableRunner() {
                @Override
                public Object onRun() {
                    return isVipAccount;
                }
            });
            PlayerManager.getInstance().applyBuilder(builder);

            // VIP_VALID when the sign check passes and VIP_INVALID otherwise, matching the
            // IS_SKIP_AD value set just above.
            if (result.checkSign()) {
                CheckVipAccountForPushJob.this.getData().setVipState(VipState.VIP_VALID);
            } else {
                CheckVipAccountForPushJob.this.getData().setVipState(VipState.VIP_INVALID);
            }
            CheckVipAccountForPushJob.this.notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException ex) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckVipAccountForPushJob", "onException", ex);
            }
            String cookie = CheckVipAccountForPushJob.this.cookie;
            String expMsg = ex.getMessage();
            JobError jobError = new JobError(ex.getCode(), ex.getMessage(),
                    "api:checkVipAccountPushVideo, cookie:" + (cookie != null ? "***" : null) + ", expMsg:" + expMsg,
                    "PushVideoHelper.checkVipAccountPushVideo", ex);
            // Closes the routine with status 3 and the same JobError that may later be passed to
            // notifyJobFail.
            GlobalPerformanceTracker.instance().recordRoutineEnd("CheckVipAccountForPushJob", CheckVipAccountForPushJob.this.routineId, "passport_checkVipAccount_push", CheckVipAccountForPushJob.this.cookie, 3, jobError, ApiTimesUtils.format(ex.getRequestTimes()), ex.getParseTime(), false);

            // Only errors carrying a code turn ad skipping off; an empty code leaves IS_SKIP_AD
            // unchanged.
            if (!TextUtils2.isAllEmpty(new String[]{ex.getCode()})) {
                final boolean isVipAccount = false;
                OverrideableBuilder builder = new OverrideableBuilder();
                builder.append(Overrideables.IS_SKIP_AD, new IOverrideableRunner() {
                    @Override
                    public Object onRun() {
                        return isVipAccount;
                    }
                });
                PlayerManager.getInstance().applyBuilder(builder);
            }

            // An HTTP code of "-50" or an error code of "Q00305" completes the job successfully
            // without changing the VIP state; any other error fails it.
            if (ex.getHttpCode().equals("-50") || ex.getCode().equals("Q00305")) {
                CheckVipAccountForPushJob.this.notifyJobSuccess(getController());
            } else {
                CheckVipAccountForPushJob.this.notifyJobFail(getController(), jobError);
            }
        }
    }

    public CheckVipAccountForPushJob(VipStateHolder holder, DataJobListener listener, String cookie) {
        super("Player/Lib/Data/CheckVipAccountForPushJob", holder, listener);
        this.cookie = cookie;
        if (LogUtils.mIsDebug) {
            // the session cookie itself is kept out of the log
            LogUtils.d("Player/Lib/Data/CheckVipAccountForPushJob", "<init>: cookie=" + (this.cookie != null ? "***" : null));
        }
    }

    @Override
    public void onRun(JobController jobController) {
        // The platform type is always NORMAL here; no profile is consulted.
        PlatformType platformType = PlatformType.NORMAL;
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Data/CheckVipAccountForPushJob", "onRun: cookie=" + (this.cookie != null ? "***" : null) + ", platformtype=" + platformType);
        }
        this.routineId = GlobalPerformanceTracker.instance().recordRoutineStart("CheckVipAccountForPushJob");
        // The callback, not onRun, reports the job's result.
        PushVideoHelper.checkVipAccountPushVideo.callSync(new CheckVipAccountForPushCallback(jobController), platformType, this.cookie);
    }
}
