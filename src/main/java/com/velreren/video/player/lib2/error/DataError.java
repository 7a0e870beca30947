/*
 * Wraps a failed job's JobError as a data error, delegating code, message, API name and
 * ApiException to it on every call. Its debug and log strings follow the same layout as the other
 * JobError-based errors. It sets no detail type, so the base class's null is used.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.IApiError;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;

public final class DataError extends PlayerError implements IApiError {
    private JobError jobError;

    @Override
    public final String getName() {
        return "Player/Lib/Error/DataError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.DATA_ERROR;
    }

    @Override
    public final String getCode() {
        return this.jobError.getCode();
    }

    /**
     * Output looks like DataError(errCode=X, httpCode=500, msg=(m)). An empty code or HTTP code is
     * omitted, and so is an HTTP code of exactly "200".
     */
    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("DataError(");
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

    /**
     * Returns null when the job recorded no ApiException, so callers must handle a null message.
     */
    @Override
    public final String getMsgFromError() {
        ApiException e = this.jobError.getException();
        return e != null ? e.getMessage() : null;
    }

    @Override
    public final ApiException getApiException() {
        return this.jobError.getException();
    }

    @Override
    public final String getApiNameFromError() {
        return this.jobError.getApiName();
    }

    /**
     * Unlike getDebugMessage, this always prints the API name, even when it is null, followed by
     * TimeUtils's log form of the ApiException.
     */
    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("DataError(");
        String apiName = this.jobError.getApiName();
        b.append("apiName=").append(apiName).append(", ");
        b.append(TimeUtils.toLogString(getApiException())).append(")");
        return b.toString();
    }

    public DataError(JobError error) {
        this.jobError = error;
    }
}
