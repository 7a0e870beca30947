/*
 * Turns a native player QYPlayerError into a player error, using its numeric code as the primary
 * code. A secondary code is derived from the server code or, for code 655360, from JSON in
 * extend_info. The debug string adds the native player version to the code fields. getLogSync
 * prefers the log text passed in at construction and queries the native player only when that text
 * is empty.
 */
package com.velreren.video.player.lib2.error;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iqiyi.player.qyplayer.PumaPlayer;
import com.iqiyi.player.qyplayer.QYPlayerError;
import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.error.ISecondaryCodeError;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.TimeUtils;

import java.util.Arrays;
import java.util.List;

public final class NativePlayerError extends PlayerError implements ISecondaryCodeError {
    /**
     * JSON keys read from extend_info for the two parts of the 655360 secondary code; firstKey
     * supplies the first number and secondKey the second.
     */
    private static String secondKey = "ex2";
    private QYPlayerError nativeError;
    private String logInfo;
    private static String firstKey = "ex1";

    @Override
    public final String getName() {
        return "Player/Lib/Error/NativePlayerError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.NATIVE_PLAYER_ERROR;
    }

    /**
     * Yields AUTH_ERROR_CANNOTPREVIEW when TimeUtils accepts the code's decimal text as a number
     * and reports the server code empty; otherwise it returns the base class's null.
     */
    @Override
    public final ErrorType.Detail getDetailType() {
        if (TimeUtils.isNumber(Integer.toString(this.nativeError.code)) && TimeUtils.isEmpty(this.nativeError.server_code)) {
            return ErrorType.Detail.AUTH_ERROR_CANNOTPREVIEW;
        }
        return super.getDetailType();
    }

    @Override
    public final String getCode() {
        return String.valueOf(this.nativeError.code);
    }

    public final int getResponseCode() {
        return this.nativeError.response_code;
    }

    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("NativePlayerError(playerVer=").append(PumaPlayer.GetIQiyiPlayerVersion()).append(", ").append("pCode=").append(this.nativeError.code).append(", ").append("srvCode=").append(this.nativeError.server_code).append(", ").append("rspCode=").append(this.nativeError.response_code).append(", ").append("extend_info=").append(this.nativeError.extend_info).append(")");
        return b.toString();
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NativePlayerError(").append("pCode=").append(this.nativeError.code).append(", ").append("srvCode=").append(this.nativeError.server_code).append(", ").append("rspCode=").append(this.nativeError.response_code).append(", ").append("extend_info=").append(this.nativeError.extend_info).append(")");
        return b.toString();
    }

    /**
     * Traced cases: server code "A-B" with code 104 gives "B". "A-B" with any other code, or
     * "A-B-C", gives the whole server code. With no dash and code 655360, extend_info
     * {"ex1":3,"ex2":7} gives "3,7", and an empty extend_info gives null. Anything else returns
     * server_code as it is.
     */
    @Override
    public final String getSecondaryCode() {
        String sec = this.nativeError.server_code;
        if (!StringUtils.isEmpty(this.nativeError.server_code) && this.nativeError.server_code.contains("-")) {
            List<String> list = Arrays.asList(this.nativeError.server_code.split("-"));
            if (list.size() == 2) {
                sec = (String) list.get(1);
                if (this.nativeError.code == 104) {
                    return sec;
                }
            }
            // Only code 104 uses the part after the dash; otherwise the full server code is returned
            sec = this.nativeError.server_code;
        } else if (this.nativeError.code == 655360) {
            sec = null;
            String json = this.nativeError.extend_info;
            DualLogger.logDebug("Player/Lib/Error/NativePlayerError", "parse655360ExtendInfo(" + json + ")");
            if (!StringUtils.isEmpty(json)) {
                // fastjson's getIntValue yields 0 for a missing key, so an object lacking ex2
                // gives, for example, "3,0".
                JSONObject object = JSON.parseObject(json);
                int v1 = object.getIntValue(firstKey);
                int v2 = object.getIntValue(secondKey);
                StringBuilder b = new StringBuilder();
                b.append(String.valueOf(v1));
                b.append(",");
                b.append(String.valueOf(v2));
                sec = b.toString();
                DualLogger.logDebug("Player/Lib/Error/NativePlayerError", "parse655360ExtendInfo(), return " + sec);
                return sec;
            }
            return sec;
        } else {
            return this.nativeError.server_code;
        }
        return sec;
    }

    @Override
    public final String getLogSync() {
        // A log passed in that StringUtils deems empty falls through to a fresh native player log.
        if (!StringUtils.isEmpty(this.logInfo)) {
            return this.logInfo;
        }
        return PumaPlayer.GetIQiyiPlayerLog();
    }

    public NativePlayerError(QYPlayerError error, String logInfo) {
        this.nativeError = error;
        this.logInfo = logInfo;
    }
}
