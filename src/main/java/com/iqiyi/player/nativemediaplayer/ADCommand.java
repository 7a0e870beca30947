/*
 * Names the ad commands by integer code, and each constant holds its code for getValue. Unlike the
 * other enums here, there is no lookup from a code back to its constant.
 */
package com.iqiyi.player.nativemediaplayer;

public enum ADCommand {
	AdCommandGetCountdown(0),
    AdCommandSkipAd(1),
    AdCommandAdClickUrl(2),
    AdCommandGetClickUrl(3),
    AdCommandKnowMore(4),
    AdCommandLike(5),
    AdCommandUnlike(6),
    AdCommandPayShow(7),
    AdCommandPayClose(8),
    AdCommandPayClick(9),
    AdCommandClosePauseAd(10),
    AdCommandRequestCornerAdInfo(11),
    AdCommandCornerAdPingback(12),
    AdCommandMobilePauseAdPingback(13),
    AdCommandReportToBaidu(14),
    AdCommandAppRenderAdPingback(15),
    AdCommandMraidAdPingback(16),
    AdCommandUserInteraction(17),
    AdCommandRequestOverlayAdInfo(18),
    AdCommandOverlayAdPingback(19);
    /**
     * The codes run 0 through 19 in declaration order.
     */
    private final int value;
    
    public int getValue() {
        return value;
    }
    
    private ADCommand(int value) { 
        this.value = value; 
    }
}
