/*
 * Wraps a failed job's JobError as a live-playback error, reading its code, message and
 * ApiException on demand. It mirrors the data error's formatting but checks emptiness with
 * StringUtils. It also tags itself under a name without the Lib segment that the sibling errors
 * use.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.IApiError;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TimeUtils;

public final class LiveError extends PlayerError implements IApiError {
    private JobError jobError;

    @Override
    public final ErrorType getType() {
        return ErrorType.LIVE_ERROR;
    }

    @Override
    public final String getCode() {
        return this.jobError.getCode();
    }

    /**
     * Adds errCode and httpCode only when they are non-empty, and skips an HTTP code of exactly
     * "200". For example, code X with HTTP 503 gives LiveError(errCode=X, httpCode=503, msg=(m)).
     */
    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("LiveError(");
        String errCode = this.jobError.getCode();
        if (!StringUtils.isEmpty(errCode)) {
            b.append("errCode=").append(errCode).append(", ");
        }
        ApiException e = this.jobError.getException();
        String httpCode = null;
        if (e != null) {
            httpCode = e.getHttpCode();
        }
        if (!StringUtils.isEmpty(httpCode) && !"200".equals(httpCode)) {
            b.append("httpCode=").append(httpCode).append(", ");
        }
        b.append("msg=(").append(this.jobError.getMessage()).append("))");
        return b.toString();
    }

    @Override
    public final String getName() {
        return "Player/Error/LiveError";
    }

    @Override
    public final String getMsgFromError() {
        ApiException e = this.jobError.getException();
        return e != null ? e.getMessage() : null;
    }

    @Override
    public final ApiException getApiException() {
        return this.jobError.getException();
    }

    /**
     * Always prints the API name, even when it is null, then the ApiException in TimeUtils's log
     * form. getApiNameFromError is not overridden here, so it still returns the base class's null.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("LiveError(");
        String apiName = this.jobError.getApiName();
        b.append("apiName=").append(apiName).append(", ");
        b.append(TimeUtils.toLogString(getApiException())).append(")");
        return b.toString();
    }

    public LiveError(JobError error) {
        this.jobError = error;
    }
}
