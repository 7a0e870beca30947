/*
 * Signals the end of a preview as a SPECIAL_PLAYER_EVENT with detail
 * SPECIAL_EVENT_PREVIEW_FINISHED. The given preview status reaches receivers as the single element
 * of getSpecialData, and the code and debug message are null.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.data.PreviewStatus;

public final class PreviewCompleteEvent extends PlayerError {
    private PreviewStatus status;

    @Override
    public final String getName() {
        return "Player/Lib/Error/PreviewCompleteEvent";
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
        return ErrorType.Detail.SPECIAL_EVENT_PREVIEW_FINISHED;
    }

    @Override
    public final String getDebugMessage() {
        return null;
    }

    /**
     * A new array is built on each call, with the status at index 0 even when it is null.
     */
    @Override
    public final Object[] getSpecialData() {
        return new Object[]{this.status};
    }

    public PreviewCompleteEvent(PreviewStatus status) {
        this.status = status;
    }
}
