/*
 * Maps integer ad-callback codes to named constants and back. Each constant stores its code,
 * getValue returns it, and getObjectByValue turns a code into its constant.
 */
package com.iqiyi.player.nativemediaplayer;

public enum ADCallback {
	AdCallbackShow(0),
    AdCallbackNext(1),
    AdCallbackCornerAdIndex(2),
    AdCallbackCornerAdItem(3),
    ADCallbackMobilePauseAdItem(4),
    ADCallbackAppRenderAdItem(5),
    ADCallbackMraidAdItem(6),
    AdCallbackOverlayAdIndex(7),
    AdCallbackOverlayAdItem(8),
    AdCallbackAD_QuickMark(9);
    
    /**
     * Code carried by each constant; the codes run 0 through 9 in declaration order.
     */
    private final int value;
    
    public int getValue() {
        return value;
    }
    
    private ADCallback(int value) {
        this.value = value; 
    }
    
    /**
     * Resolves a code with an explicit switch rather than by ordinal. Any code outside 0 to 9,
     * such as -1 or 10, yields AdCallbackShow, so an unknown code never produces null or an
     * exception.
     */
    public static ADCallback getObjectByValue(int value)
    {
        ADCallback ret = ADCallback.AdCallbackShow;
        switch (value)
        {
        case 0: 
            ret = ADCallback.AdCallbackShow;
            break;
        case 1: 
            ret = ADCallback.AdCallbackNext;
            break;
        case 2:
            ret = ADCallback.AdCallbackCornerAdIndex;
            break;
        case 3:
        	ret = ADCallback.AdCallbackCornerAdItem;
            break;
        case 4:
            ret = ADCallback.ADCallbackMobilePauseAdItem;
            break;
        case 5:
            ret = ADCallback.ADCallbackAppRenderAdItem;
            break;
        case 6:
            ret = ADCallback.ADCallbackMraidAdItem;
            break;
        case 7:
            ret = ADCallback.AdCallbackOverlayAdIndex;
            break;
        case 8:
            ret = ADCallback.AdCallbackOverlayAdItem;
            break;
        case 9:
            ret = ADCallback.AdCallbackAD_QuickMark;
            break;
        default:
            ret = ADCallback.AdCallbackShow;
            break;
        }
        return ret;
    }
}
