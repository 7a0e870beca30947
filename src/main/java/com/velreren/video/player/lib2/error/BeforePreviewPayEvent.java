/*
 * Carries a preview status to the player as a special event rather than a fault. Its type is
 * SPECIAL_PLAYER_EVENT with detail SPECIAL_EVENT_BEFORE_PREVIEW_BUY, it has no code or debug
 * message, and the status travels in getSpecialData.
 */
package com.velreren.video.player.lib2.error;

import com.velreren.sdk.player.ErrorType;
import com.velreren.sdk.player.data.PreviewStatus;

public final class BeforePreviewPayEvent extends PlayerError {
    private PreviewStatus status;

    @Override
    public final String getName() {
        return "Player/Lib/Error/BeforePreviewPayEvent";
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
        return ErrorType.Detail.SPECIAL_EVENT_BEFORE_PREVIEW_BUY;
    }

    @Override
    public final String getDebugMessage() {
        return null;
    }

    /**
     * Returns a fresh one-element array on each call, so receivers read the PreviewStatus from
     * index 0.
     */
    @Override
    public final Object[] getSpecialData() {
        return new Object[]{this.status};
    }

    public BeforePreviewPayEvent(PreviewStatus status) {
        this.status = status;
    }
}
