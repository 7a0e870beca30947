/*
 * Reports a VIP account problem as an AUTH_ERROR built from a code, native user info and a JSON
 * string. Only the code is returned through the error API; the user info and JSON appear only in
 * toString.
 */
package com.velreren.video.player.lib2.error;

import com.iqiyi.player.qyplayer.QYPlayerUserInfo;
import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.IApiError;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.lib2.utils.TimeUtils;

public final class VipAccountError extends PlayerError implements IApiError {
    private String code;
    private String jsonInfo;
    private QYPlayerUserInfo userInfo;

    @Override
    public final String getName() {
        return "Player/Lib/Error/VipAccountError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.AUTH_ERROR;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final String getDebugMessage() {
        return "VipAccountError";
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("VipAccountError=");
        b.append("{").append("mJsonInfo=").append(this.jsonInfo).append(TimeUtils.toLogString(this.userInfo)).append("}");
        return b.toString();
    }

    /**
     * A new ApiException is built from the fixed text alone on each call, so callers never get
     * null here.
     */
    @Override
    public final ApiException getApiException() {
        return new ApiException("VipAccountError");
    }

    public VipAccountError(String code, QYPlayerUserInfo userInfo, String jsonInfo) {
        this.code = code;
        this.userInfo = userInfo;
        this.jsonInfo = jsonInfo;
    }
}
