/*
 * Holds the resource ids a network diagnosis screen needs. These are views for the testing, result
 * and low-speed result states; the title's tag, text size, colour and left margin; cross and line
 * images for connected and failed links; and highlighted and disabled icons for the router, the
 * internet and the CDN. The ids come in success/fail and highlight/disable pairs for the same
 * element. The class only stores them. The constructor sets them once, and no setter changes them.
 */
package com.velreren.video.project;

public class NetDiagnoseUISetting {
    private int mNetDiagnoseTestingViewResId;
    private int mNetDiagnoseResultViewResId;
    private int mNetResultSpeedLowViewResId;
    /**
     * The title's size, colour and left margin are all held as resource ids, not as pixel or
     * colour values.
     */
    private int mTitleTagResId;
    private int mTitleTextSizeResId;
    private int mTitleTextColorResId;
    private int mTitleTextMarginLeftResId;
    /**
     * The success and fail variants of the cross and line images form two pairs of images for the
     * same elements.
     */
    private int mNetConnectSuccessCrossResId;
    private int mNetConnectFailCrossResId;
    private int mNetConnectSuccessLineResId;
    private int mNetConnectFailLineResId;
    /**
     * The router, internet and CDN icons each have a highlight id and a disable id.
     */
    private int mRouterIconHighlightResId;
    private int mRouterIconDisableResId;
    private int mInternetIconHighlightResId;
    private int mInternetIconDisableResId;
    private int mCdnIconHighlightResId;
    private int mCdnIconDisableResId;
    
    /**
     * Copies all seventeen ids in parameter order without validation, so an id of zero is kept as
     * given.
     */
    public NetDiagnoseUISetting(int testingViewResId, int resultViewResId, int resultSpeedLowViewResId ,int titleTagResId, int titleTextSizeResId ,
                                                 int titleTextColorResId, int titleTextMarginLeftResId, int netConnectSuccessCrossResId , int netConnectFailCrossResId,
                                                 int netConnectSuccessLineResId , int netConnectFailLineResId, int routerIconHighlightResId,
                                                 int routerIconDisableResId,int internetIconHighlightResId,
                                                 int internetIconDisableResId,int cdnIconHighlightResId,
                                                 int cdnIconDisableResId) {
        super();
        this.mNetDiagnoseTestingViewResId = testingViewResId;
        this.mNetDiagnoseResultViewResId = resultViewResId;
        this.mNetResultSpeedLowViewResId = resultSpeedLowViewResId;
        this.mTitleTagResId = titleTagResId;
        this.mTitleTextSizeResId = titleTextSizeResId;
        this.mTitleTextColorResId = titleTextColorResId;
        this.mTitleTextMarginLeftResId = titleTextMarginLeftResId;
        this.mNetConnectSuccessCrossResId = netConnectSuccessCrossResId;
        this.mNetConnectFailCrossResId = netConnectFailCrossResId;
        this.mNetConnectSuccessLineResId = netConnectSuccessLineResId;
        this.mNetConnectFailLineResId = netConnectFailLineResId;
        this.mRouterIconHighlightResId = routerIconHighlightResId;
        this.mRouterIconDisableResId = routerIconDisableResId;
        this.mInternetIconHighlightResId = internetIconHighlightResId;
        this.mInternetIconDisableResId = internetIconDisableResId;
        this.mCdnIconHighlightResId = cdnIconHighlightResId;
        this.mCdnIconDisableResId = cdnIconDisableResId;
        
    }

    /**
     * Returns a resource id for the margin, not a pixel value.
     */
    public int getTitleTextMarginLeftResId() {
        return mTitleTextMarginLeftResId;
    }


    public int getNetConnectSuccessCrossResId() {
        return mNetConnectSuccessCrossResId;
    }

    public int getNetConnectFailCrossResId() {
        return mNetConnectFailCrossResId;
    }

    public int getNetConnectSuccessLineResId() {
        return mNetConnectSuccessLineResId;
    }

    public int getNetConnectFailLineResId() {
        return mNetConnectFailLineResId;
    }

    public int getRouterIconHighlightResId() {
        return mRouterIconHighlightResId;
    }

    public int getRouterIconDisableResId() {
        return mRouterIconDisableResId;
    }

    public int getInternetIconHighlightResId() {
        return mInternetIconHighlightResId;
    }

    public int getInternetIconDisableResId() {
        return mInternetIconDisableResId;
    }

    public int getCdnIconHighlightResId() {
        return mCdnIconHighlightResId;
    }

    public int getCdnIconDisableResId() {
        return mCdnIconDisableResId;
    }
    
    public int getTitleTextColorResId() {
        return mTitleTextColorResId;
    }

    public int getTitleTextSizeResId() {
        return mTitleTextSizeResId;
    }

    public int getTitleTagResId() {
        return mTitleTagResId;
    }

    public int getNetDiagnoseTestingViewResId() {
        return mNetDiagnoseTestingViewResId;
    }

    public int getNetDiagnoseResultViewResId() {
        return mNetDiagnoseResultViewResId;
    }

    /**
     * The name ends in ID rather than Id. It returns the value passed as resultSpeedLowViewResId.
     */
    public int getNetResultSpeedLowViewResID() {
        return mNetResultSpeedLowViewResId;
    }
}
