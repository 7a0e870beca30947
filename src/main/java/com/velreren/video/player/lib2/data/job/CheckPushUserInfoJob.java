/*
 * Fetches the signed-in user's account for a pushed video and publishes the user type, expiry flag
 * and uid to the PlayerManager as overrides. onRun reads the platform type from the player
 * profile. With no platform or no cookie it publishes empty user info and succeeds at once;
 * otherwise it calls the passport user-info service with the platform's agent type. The callback
 * publishes the returned user on success, or empty user info on failure before failing the job.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobControllerHolder;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.type.PlatformType;
import com.velreren.tvapi.type.UserType;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.PassportTVHelper;
import com.velreren.tvapi.vrs.model.User;
import com.velreren.tvapi.vrs.result.ApiResultUserInfo;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

public final class CheckPushUserInfoJob extends PerfVideoJob {
    private final String cookie;
    /**
     * The log tag adds this instance's hash to the job name, so logs of jobs running at the same
     * time can be told apart.
     */
    private final String logTag;
    private IPlayerLibProfile playerProfile;

    public CheckPushUserInfoJob(IVideo video, String cookie, IPlayerLibProfile playerProfile) {
        super("Player/Lib/Data/CheckPushUserInfoJob", video, null);
        this.logTag = getName() + "@" + Integer.toHexString(hashCode());
        this.cookie = cookie;
        this.playerProfile = playerProfile;
    }

    @Override
    public String getRequestId() {
        return getData().getTvId();
    }

    @Override
    public String getRequestName() {
        return "passport_userinfo";
    }

    @Override
    public void onRun(JobController jobController) {
        PlatformType apiPlatformType = this.playerProfile.getApiPlatformType();
        if (LogUtils.mIsDebug) {
            // the session cookie itself is kept out of the log
            LogUtils.d(this.logTag, "onRun: cookie=" + (this.cookie != null ? "***" : null) + ", platformtype=" + apiPlatformType);
        }
        // No request is made without both a platform type and a cookie; the job still succeeds,
        // with cleared user info.
        if (apiPlatformType == null || TextUtils2.isAllEmpty(new String[]{this.cookie})) {
            updateUserInfo2(null);
            notifyJobSuccess(jobController);
            return;
        }
        PassportTVHelper.userInfo_agenttype.call(new PushUserInfoCallback(jobController), apiPlatformType.getAgentType(), this.cookie);
    }

    private final class PushUserInfoCallback extends JobControllerHolder implements IVrsCallback {
        public PushUserInfoCallback(JobController jobController) {
            super(jobController);
        }

        @Override
        public void onSuccess(ApiResult obj) {
            ApiResultUserInfo result = (ApiResultUserInfo) obj;
            if (LogUtils.mIsDebug) {
                LogUtils.d(CheckPushUserInfoJob.this.logTag, "onSuccess: userInfo=", result);
            }
            CheckPushUserInfoJob.this.parseResultTime(result);
            // A null result skips the update and leaves earlier overrides in place, but the job
            // still succeeds.
            if (result != null) {
                CheckPushUserInfoJob.this.updateUserInfo2(result.getUser());
            }
            CheckPushUserInfoJob.this.notifyJobSuccess(getController());
        }

        @Override
        public void onException(ApiException ex) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(CheckPushUserInfoJob.this.logTag, "onException", ex);
            }
            CheckPushUserInfoJob.this.parseExceptionTime(ex);
            String cookie = CheckPushUserInfoJob.this.cookie;
            String expMsg = ex.getMessage();
            // A failure clears the user overrides, as if no one were signed in.
            CheckPushUserInfoJob.this.updateUserInfo2(null);
            CheckPushUserInfoJob.this.notifyJobFail(getController(), new JobError(ex.getCode(), ex.getMessage(),
                    "api:userInfo, cookie:" + (cookie != null ? "***" : null) + ", expMsg:" + expMsg, "PassportTVHelper.userInfo", ex));
        }
    }

    /**
     * Builds one OverrideableBuilder holding USER_TYPE, EXPIRED and UID and applies it in a single
     * call. A null user gives uid "", a null type and false. When a user's own uid is empty, the
     * uid in its user info is used instead, or null when there is no user info. The expiry flag is
     * read only when a user type is present.
     */
    protected void updateUserInfo2(User user) {
        String uid = "";
        UserType userType = null;
        boolean isExpiredMember = false;
        if (user != null) {
            uid = user.uid;
            if (TextUtils2.isAllEmpty(new String[]{uid})) {
                uid = null;
                if (user.getUserInfo() != null) {
                    uid = user.getUserInfo().uid;
                }
            }
            userType = user.getUserType();
            if (userType != null) {
                isExpiredMember = userType.isExpire();
            }
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(this.logTag, "updateUserInfo() userType=" + userType + ", uid=" + uid + ", isExpiredMember=" + isExpiredMember);
        }
        OverrideableBuilder builder = new OverrideableBuilder();
        // Copied into final locals because the anonymous runners can only capture final values;
        // each runner returns the value fixed at this point.
        final UserType userType2 = userType;
        builder.append(Overrideables.USER_TYPE, new IOverrideableRunner() {
            @Override
            public Object onRun() {
                return userType2;
            }
        });
        final boolean z = isExpiredMember;
        builder.append(Overrideables.EXPIRED, new IOverrideableRunner() {
            @Override
            public Object onRun() {
                return z;
            }
        });
        final String str = uid;
        builder.append(Overrideables.UID, new IOverrideableRunner() {
            @Override
            public Object onRun() {
                return str;
            }
        });
        PlayerManager.getInstance().applyBuilder(builder);
    }
}
