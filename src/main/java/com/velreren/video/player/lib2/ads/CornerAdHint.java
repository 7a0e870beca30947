/*
 * Corner ad hint with two independent flags. The request is sent once per stay inside the window
 * from requestDataPos up to showDataPos. The show call is sent once per stay in the same thousand
 * as showDataPos.
 */
package com.velreren.video.player.lib2.ads;

import com.velreren.sdk.player.AdItem;
import com.velreren.video.player.lib2.utils.DualLogger;

/**
 * 角标广告提示项
 */
public final class CornerAdHint extends AbsAdHintItem {
    private final String logTag3 = "Player/Lib/Ads/CornerAdHintItem@" + Integer.toHexString(super.hashCode());
    private boolean requestNotified;
    private boolean showNotified;

    public CornerAdHint(int requestDataPos, int showDataPos, int sequenceId) {
        super(requestDataPos, showDataPos, sequenceId);
        this.adType = AdItem.AdType.CORNER;
        DualLogger.logDebug(logTag3, "init, mRequestDataPos:" + this.requestDataPos + ", mShowDataPos:" + this.showDataPos + ", mSequenceId:" + this.sequenceId);
    }

    @Override
    public final void checkIfNotifyReqData(int currentPosition) {
        DualLogger.logDebug(logTag3, "checkIfNotifyReqData(currentPosition:" + currentPosition + ')' + ", " + this);
        // Any position outside the window clears the flag, so seeking out and back in sends a
        // fresh request.
        if (currentPosition < this.requestDataPos || currentPosition >= this.showDataPos) {
            this.requestNotified = false;
        } else if (!this.requestNotified && this.listener != null) {
            this.listener.onRequestData(this.showDataPos, this.sequenceId);
            this.requestNotified = true;
        }
    }

    @Override
    public final void checkIfNotifyShowData(int currentPosition) {
        DualLogger.logDebug(logTag3, "checkIfNotifyShowData(currentPosition:" + currentPosition + ')' + ", " + this);
        // Compares whole thousands, e.g. showDataPos 30500 matches positions 30000 to 30999; the
        // show call does not depend on a request having been sent.
        if (currentPosition / 1000 == this.showDataPos / 1000) {
            if (!this.showNotified && this.listener != null) {
                this.listener.onShowData(this.showDataPos);
                this.showNotified = true;
            }
        } else {
            this.showNotified = false;
        }
    }
}
