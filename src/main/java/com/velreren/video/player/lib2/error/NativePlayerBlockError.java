/*
 * Reports that a call into the native player blocked, recording which call it was and extra info.
 * The code is a fixed string, and the debug and log strings include the native player's version,
 * queried when each string is built. The attached log comes straight from the native player rather
 * than from logcat.
 */
package com.velreren.video.player.lib2.error;

import com.iqiyi.player.qyplayer.PumaPlayer;
import com.velreren.sdk.player.ErrorType;

public final class NativePlayerBlockError extends PlayerError {
    private String call;
    private String info;

    @Override
    public final String getName() {
        return "Player/Lib/Error/NativePlayerBlockError";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.NATIVE_PLAYER_ERROR;
    }

    @Override
    public final ErrorType.Detail getDetailType() {
        return ErrorType.Detail.NATIVE_PLAYER_BLOCKED;
    }

    @Override
    public final String getCode() {
        return "NATIVE_PLAYER_BLOCKED";
    }

    /**
     * Leaves out info; only toString includes it.
     */
    @Override
    public final String getDebugMessage() {
        StringBuilder b = new StringBuilder();
        b.append("NativePlayerBlockError(playerVer=").append(PumaPlayer.GetIQiyiPlayerVersion()).append(", call=").append(this.call).append(")");
        return b.toString();
    }

    @Override
    public final String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NativePlayerBlockError(playerVer=").append(PumaPlayer.GetIQiyiPlayerVersion()).append("call=").append(this.call).append(", " + this.info);
        return b.toString();
    }

    /**
     * Overrides the base class's logcat capture, so neither the length cap nor the timing applies
     * to this log.
     */
    @Override
    public final String getLogSync() {
        return PumaPlayer.GetIQiyiPlayerLog();
    }

    public NativePlayerBlockError(String call, String info) {
        this.call = call;
        this.info = info;
    }
}
