/*
 * Asks the push-video service whether the account behind a cookie is a VIP and publishes the
 * answer as the IS_SKIP_AD override on the PlayerManager. onRun always uses the NORMAL platform
 * type. With an empty cookie it succeeds without sending a request and leaves the override
 * untouched. The callback sets IS_SKIP_AD to the returned sign check on success. On failure it
 * forces IS_SKIP_AD to false only when the error carries a code, then fails the job.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.type.PlatformType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PushVideoHelper;
import com.velreren.tvapi.vrs.result.ApiResultKeepaliveInterval;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckPushUserInfoSkipAdJob extends PerfVideoJob {
    private final String cookie;
    /**
     * The log tag adds this instance's hash to the job name, so logs of separate jobs can be told
     * apart.
     */
    private final String logTag;

    public CheckPushUserInfoSkipAdJob(IVideo video, String cookie) {
        super("Player/Lib/Data/CheckPushUserInfoSkipAdJob", video, null);
        this.logTag = getName() + "@" + Integer.toHexString(hashCode());
        this.cookie = cookie;
    }

    @Override
    public String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public String getRequestName() {
        return "passport_checkVipAccount_push";
    }

    @Override
    public void onRun(JobController jobController) {
        PlatformType platformType = PlatformType.NORMAL;
        if (LogUtils.mIsDebug) {
            // the session cookie itself is kept out of the log
            LogUtils.d(this.logTag, "onRun: cookie=" + (this.cookie != null ? "***" : null) + ", platformtype=" + platformType);
        }
        // With no cookie there is no account to check, so the job succeeds without touching
        // IS_SKIP_AD.
        if (TextUtils2.isAllEmpty(new String[]{this.cookie})) {
            notifyJobSuccess(jobController);
        } else {
            PushVideoHelper.checkVipAccountPushVideo.call(new CheckVipAccountCallback(jobController), platformType, this.cookie);
        }
    }

    private final class CheckVipAccountCallback extends JobControllerHolder implements IVrsCallback {
        public CheckVipAccountCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult obj) {
            ApiResultKeepaliveInterval result = (ApiResultKeepaliveInterval) obj;
            if (LogUtils.mIsDebug) {
                LogUtils.d(CheckPushUserInfoSkipAdJob.this.logTag, "onSuccess: checkSign=" + result.checkSign());
            }
            CheckPushUserInfoSkipAdJob.this.parseResultTime(result);
            // The sign check alone decides ad skipping: true here makes IS_SKIP_AD true.
            final boolean isVipAccount = result.checkSign();
            OverrideableBuilder builder = new OverrideableBuilder();
            builder.append(Overrideables.IS_SKIP_AD, new IOverrideableRunner() {
                @Override
                public Object onRun() {
                    return isVipAccount;
                }
            });
            PlayerManager.getInstance().applyBuilder(builder);
            CheckPushUserInfoSkipAdJob.this.notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException ex) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(CheckPushUserInfoSkipAdJob.this.logTag, "onException", ex);
            }
            CheckPushUserInfoSkipAdJob.this.parseExceptionTime(ex);
            StringBuilder expMessage = new StringBuilder();
            // The cookie is masked in the error detail, and String.valueOf turns a null message
            // into the text "null".
            expMessage.append("api:checkVipAccountPushVideo, ").append("cookie:").append(CheckPushUserInfoSkipAdJob.this.cookie != null ? "***" : null)
                    .append(", ").append("expMsg:").append(String.valueOf(ex.getMessage()));
            // Only errors carrying a code turn ad skipping off; an error with an empty code leaves
            // the earlier IS_SKIP_AD value as it was.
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
            // The job fails on every exception, whether or not the override changed.
            JobError jobError = new JobError(ex.getCode(), ex.getMessage(), expMessage.toString(),
                    "PushVideoHelper.checkVipAccountPushVideo", ex);
            CheckPushUserInfoSkipAdJob.this.notifyJobFail(getController(), jobError);
        }
    }
}
