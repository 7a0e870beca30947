/*
 * Reports a DRM failure from an integer code and a content string. The code is exposed as text,
 * both values appear in the debug message, and the detail type and API data stay at the base
 * class's null defaults.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;

public final class IntertrustError extends PlayerError {
    private String content;
    private int code;

    /**
     * The int code is always present, so this never returns null; for example, 0 becomes "0".
     */
    @Override
    public final String getCode() {
        return String.valueOf(this.code);
    }

    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("IntertrustError(");
        b.append("errCode=").append(this.code).append(", ");
        b.append("errorContent=").append(this.content).append("))");
        return b.toString();
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.DRM_ERROR;
    }

    @Override
    public final String getName() {
        return "Player/Lib/Error/IntertrustError";
    }

    public IntertrustError(int code, String content) {
        this.code = code;
        this.content = content;
    }
}
