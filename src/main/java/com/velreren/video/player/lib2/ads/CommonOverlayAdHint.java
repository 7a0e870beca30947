/*
 * Overlay ad hint that asks its listener for data once playback enters the window from
 * requestDataPos up to showDataPos, then asks it to show once playback reaches showDataPos, but
 * only if a request was sent. One flag links the two checks and is cleared by showing or by
 * seeking back before requestDataPos.
 */
package com.velreren.video.player.lib2.ads;

import com.velreren.sdk.player.AdItem;
import com.velreren.video.player.lib2.utils.DualLogger;

/**
 * 浮层广告提示项
 */
public final class CommonOverlayAdHint extends AbsAdHintItem {
    private final String logTag2 = "Player/Lib/Ads/CommonOverlayAdHintItem@" + Integer.toHexString(super.hashCode());
    /**
     * 0 means no request pending; 1 means a request was sent and waits for its show call.
     */
    private int notified = 0;

    public CommonOverlayAdHint(int requestDataPos, int showDataPos, int sequenceId) {
        super(requestDataPos, showDataPos, sequenceId);
        this.adType = AdItem.AdType.COMMONOVERLAY;
        DualLogger.logDebug(logTag2, "init, mRequestDataPos:" + this.requestDataPos + ", mShowDataPos:" + this.showDataPos + ", mSequenceId:" + this.sequenceId);
    }

    @Override
    public final void checkIfNotifyReqData(int currentPosition) {
        DualLogger.logDebug(logTag2, "checkIfNotifyReqData(currentPosition:" + currentPosition + ')' + ", " + this);
        if (currentPosition < this.requestDataPos || currentPosition >= this.showDataPos) {
            return;
        }
        if (this.notified == 0 && this.listener != null) {
            this.listener.onRequestData(this.showDataPos, this.sequenceId);
            this.notified = 1;
        }
    }

    @Override
    public final void checkIfNotifyShowData(int currentPosition) {
        DualLogger.logDebug(logTag2, "checkIfNotifyShowData(currentPosition:" + currentPosition + ')' + ", " + this);
        // E.g. with request 10000 and show 15000, position 12000 sends the request and 15500 the
        // show, while seeking from 5000 straight to 16000 sends neither.
        if (currentPosition < this.showDataPos) {
            if (currentPosition < this.requestDataPos) {
                this.notified = 0;
            }
        } else if (this.notified == 1 && this.listener != null) {
            this.listener.onShowData(this.showDataPos);
            this.notified = 0;
        }
    }
}
