/*
 * Records a platform media player failure from its what and extra codes plus the URL being played.
 * The what code becomes the error code, and the extra code travels as a string in getSpecialData.
 * The URL is kept for callers through getUrl and shown in both the debug and log strings.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;

public final class SystemPlayerError extends PlayerError {
    private int extra;
    private String url;
    private int what;

    public enum SecondaryErrorType {
        OFFLINE_PLAYBACK
    }

    @Override
    public final String getName() {
        return "Player/Lib/Error/SystemPlayerError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.SYSTEM_PLAYER_ERROR;
    }

    /**
     * For example, what 1 gives "1".
     */
    @Override
    public final String getCode() {
        return String.valueOf(this.what);
    }

    /**
     * For example, extra -1004 is returned as the one-element array {"-1004"}.
     */
    @Override
    public final Object[] getSpecialData() {
        return new Object[]{String.valueOf(this.extra)};
    }

    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("SystemPlayerError(what=").append(this.what).append(", extra=").append(this.extra).append(", url=" + this.url).append(")");
        return b.toString();
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("SystemPlayerError(what=").append(this.what).append(", extra=").append(this.extra).append(", url=" + this.url).append(")");
        return b.toString();
    }

    public SystemPlayerError(int what, int extra, String url) {
        this.what = what;
        this.extra = extra;
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
