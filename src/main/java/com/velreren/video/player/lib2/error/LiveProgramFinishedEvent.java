/*
 * Signals to the player that a live program has ended, as a SPECIAL_PLAYER_EVENT with detail
 * SPECIAL_EVENT_LIVE_PROGRAM_FINISHED. Unlike the preview events it carries no data, so its code,
 * debug message and special data are all null.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;

public final class LiveProgramFinishedEvent extends PlayerError {
    @Override
    public final String getName() {
        return "Player/Lib/Error/LiveProgramFinishedEvent";
    }

    @Override
    public final ErrorType getType() {
        return ErrorType.SPECIAL_PLAYER_EVENT;
    }

    @Override
    public final String getCode() {
        return null;
    }

    @Override
    public final ErrorType.Detail getDetailType() {
        return ErrorType.Detail.SPECIAL_EVENT_LIVE_PROGRAM_FINISHED;
    }

    @Override
    public final String getDebugMessage() {
        return null;
    }

    @Override
    public final Object[] getSpecialData() {
        return null;
    }
}
