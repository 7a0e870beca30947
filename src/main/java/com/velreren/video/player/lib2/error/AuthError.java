/*
 * Wraps a failed job's JobError as an authorization error for the player. Code, API name, message
 * and ApiException are read from the JobError on each call rather than stored here. The detail
 * type becomes AUTH_ERROR_CANNOTPREVIEW when either error code is empty. The debug string combines
 * the job's code, any non-200 HTTP code and the message.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.IApiError;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.utils.LogUtils;

public final class AuthError extends PlayerError implements IApiError {
    private JobError jobError;

    @Override
    public final String getName() {
        return "Player/Lib/Error/AuthError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.AUTH_ERROR;
    }

    /**
     * Picks the detail from the primary code and the ApiException's secondary code, and a missing
     * exception counts as an empty secondary code. So a code with no exception yields
     * AUTH_ERROR_CANNOTPREVIEW whenever TimeUtils.isEmpty reports either code empty. Only when
     * both codes are present does it defer to the base class, which returns null.
     */
    @Override
    public final ErrorType.Detail getDetailType() {
        String errcode = this.jobError.getCode();
        ApiException e = this.jobError.getException();
        String errCode2 = e != null ? e.getCode2() : "";
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Error/AuthError", "errCode=" + errcode + ", errCode2=" + errCode2);
        }
        if (TimeUtils.isEmpty(errcode) || TimeUtils.isEmpty(errCode2)) {
            return ErrorType.Detail.AUTH_ERROR_CANNOTPREVIEW;
        }
        return super.getDetailType();
    }

    @Override
    public final String getCode() {
        return this.jobError.getCode();
    }

    @Override
    public final String getApiNameFromError() {
        return this.jobError.getApiName();
    }

    /**
     * Builds text such as AuthError(errCode=X, httpCode=404, msg=(m)). The code and HTTP parts are
     * dropped when empty, and an HTTP code of exactly "200" is left out.
     */
    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("AuthError(");
        String errCode = this.jobError.getCode();
        if (!TextUtils2.isAllEmpty(errCode)) {
            b.append("errCode=").append(errCode).append(", ");
        }
        ApiException e = this.jobError.getException();
        String httpCode = null;
        if (e != null) {
            httpCode = e.getHttpCode();
        }
        if (!TextUtils2.isAllEmpty(httpCode) && !"200".equals(httpCode)) {
            b.append("httpCode=").append(httpCode).append(", ");
        }
        b.append("msg=(").append(this.jobError.getMessage()).append("))");
        return b.toString();
    }

    @Override
    public final String getMsgFromError() {
        ApiException e = this.jobError.getException();
        return e != null ? e.getMessage() : null;
    }

    /**
     * Unlike the other getters, this one accepts a null jobError and returns null.
     */
    @Override
    public final String getShortMsgFromError() {
        return this.jobError != null ? this.jobError.getShortMsg() : null;
    }

    @Override
    public final ApiException getApiException() {
        return this.jobError.getException();
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AuthError(");
        String apiName = this.jobError.getApiName();
        b.append("apiName=").append(apiName).append(", ");
        b.append(TimeUtils.toLogString(getApiException())).append(")");
        return b.toString();
    }

    public AuthError(JobError error) {
        this.jobError = error;
    }
}
