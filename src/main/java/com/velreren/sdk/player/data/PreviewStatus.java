/*
 * Holds a mutable preview verdict for a video and two purchase flags. The preview type says
 * whether the video plays fully, not at all, only its first minutes, or only its early episodes.
 * Outside code gets instances only from getDefaultStatus and then adjusts them through the
 * setters.
 */
package com.velreren.sdk.player.data;

public class PreviewStatus {

    /**
     * Each call returns a new object set to CANPLAY with both purchase flags false.
     */
    public static PreviewStatus getDefaultStatus() {
        return new PreviewStatus(PreviewType.PREVIEW_TYPE_CANPLAY);
    }

    public enum PreviewType {
        PREVIEW_TYPE_CANPLAY, // 可以直接播放
        PREVIEW_TYPE_CANNOTPLAY, // 不能播放
        PREVIEW_TYPE_MINUITE, // 可以观看前若干分钟
        PREVIEW_TYPE_EPISODE  // 只能观看前面集
    }

    private PreviewType previewType;

    private boolean buyPlatinum;
    
    /**
     * Keeps the boolean default false, since the constructor sets only buyPlatinum.
     */
    private boolean canBuyBroadcast;

    private PreviewStatus(PreviewType previewtype) {
        previewType = previewtype;
        buyPlatinum = false;
    }

    public PreviewType getPreviewType() {
        return previewType;
    }

    public void setPreviewType(PreviewType previewType) {
        this.previewType = previewType;

    }

    public boolean isBuyPlatinum() {
        return buyPlatinum;
    }

    public void setBuyPlatinum(boolean purchasingType) {
        this.buyPlatinum = purchasingType;
    }

    public boolean isCanBuyBroadcast() {
        return canBuyBroadcast;
    }

    public void setCanBuyBroadcast(boolean canBuyBroadcast) {
        this.canBuyBroadcast = canBuyBroadcast;
    }
    
    @Override
    public String toString() {
        return "previewType=" + previewType + ",mBuyPlatinum = " + buyPlatinum + ", mCanBuyBroadcast="
                + canBuyBroadcast;
    }
}
