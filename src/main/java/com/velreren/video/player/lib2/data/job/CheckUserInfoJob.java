/*
 * Refreshes the stored VIP information for a cookie through a synchronous passport user-info call.
 * onRun starts a performance routine, calls the service with callSync, and reports success right
 * after that call, whatever its outcome. The callback only records the end of the routine, and
 * then saves the user on success or clears the stored passport preference on an error that has a
 * code. The routine id is kept in a field so the callback can close the routine that onRun opened.
 */
package com.velreren.video.player.lib2.data.job;

import android.content.Context;

import com.velreren.sdk.performance.GlobalPerformanceTracker;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PassportTVHelper;
import com.velreren.tvapi.vrs.result.ApiResultUserInfo;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.data.VipStateHolder;
import com.velreren.video.player.lib2.utils.ApiTimesUtils;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckUserInfoJob extends DataJob {
    private final String cookie;
    private Context context;
    private IPlayerLibProfile playerProfile;
    /**
     * Set in onRun before the request and read by the callback when it records the end of the
     * routine.
     */
    private long routineId;

    private final class CheckUserInfoCallback implements IVrsCallback {
        private CheckUserInfoCallback(){}

        @Override
        public void onSuccess(ApiResult obj) {
            ApiResultUserInfo result = (ApiResultUserInfo) obj;
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckUserInfoJob", "onSuccess: userInfo=", result);
            }
            if (result != null) {
                // The routine is closed with status 2 on success and 3 on failure; a null result
                // records nothing and saves nothing.
                GlobalPerformanceTracker.instance().recordRoutineEnd("CheckUserInfoJob", CheckUserInfoJob.this.routineId, "passport_userinfo", CheckUserInfoJob.this.cookie, 2, null, ApiTimesUtils.format(result.getRequestTimes()), result.getParseTime(), false);
                CheckUserInfoJob.this.playerProfile.saveVipInfo(result.getUser(), CheckUserInfoJob.this.context);
            }
        }

        @Override
        public void onException(ApiException ex) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Lib/Data/CheckUserInfoJob", "onException", ex);
            }
            if (ex != null) {
                JobError jobError = new JobError(ex.getCode(), ex);
                GlobalPerformanceTracker.instance().recordRoutineEnd("CheckUserInfoJob", CheckUserInfoJob.this.routineId, "passport_userinfo", CheckUserInfoJob.this.cookie, 3, jobError, ApiTimesUtils.format(ex.getRequestTimes()), ex.getParseTime(), false);
                // Only an error with a non-empty code clears the saved passport data; errors
                // without a code leave it.
                if (!TextUtils2.isAllEmpty(new String[]{ex.getCode()})) {
                    CheckUserInfoJob.this.playerProfile.clearPassportPreference(CheckUserInfoJob.this.context);
                }
            }
        }
    }

    public CheckUserInfoJob(VipStateHolder holder, String cookie, Context context, IPlayerLibProfile playerProfile) {
        super("Player/Lib/Data/CheckUserInfoJob", holder, null);
        this.cookie = cookie;
        this.context = context;
        this.playerProfile = playerProfile;
    }

    @Override
    public void onRun(JobController jobController) {
        if (LogUtils.mIsDebug) {
            // the session cookie itself is kept out of the log
            LogUtils.d("Player/Lib/Data/CheckUserInfoJob", "onRun: cookie=" + (this.cookie != null ? "***" : null));
        }
        // Must be assigned before the call because the callback reads routineId.
        this.routineId = GlobalPerformanceTracker.instance().recordRoutineStart("CheckUserInfoJob");
        PassportTVHelper.userInfo.callSync(new CheckUserInfoCallback(), this.cookie);
        // Follows callSync directly, so the job succeeds even when the lookup failed.
        notifyJobSuccess(jobController);
    }
}
