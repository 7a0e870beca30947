/*
 * Groups the detail-page layout, tab widget colors and backgrounds, video container backgrounds
 * and two album-cover flags, together with a nested list-item setting object. All values are fixed
 * by one constructor and exposed through getters. The nested SourceDetailListViewUISetting is
 * stored and returned as the same reference, so list-level values are read through
 * getDetailListViewUISetting.
 */
package com.velreren.video.project;

public class SourceDetailUISetting {
    
    /**
     * 详情页面TabWidget 文字颜色
     */
    private int mTabWidgetColorDefault;
    /**
     * Selected and focused tab widget text colors, paired with the default color above.
     */
    private int mTabWidgetColorSelected;
    private int mTabWidgetColorFocused;
    
	private int mTabContentMarginTopPx;
    
    /**
     * 详情页面TabWidget高度
     */
    private int mTabWidgetHeightPx;
    
    /**
     * 详情页面中ListView相关UI信息配置类
     */
    private SourceDetailListViewUISetting mDetailListViewUISetting;
    
    /**
     * 详情页面Video View容器View 正常状态下背景资源Id
     */
    private int mVideoViewContainerBgNormId;
    
    /**
     * 详情页面Video View容器View 获取焦点状态下背景资源Id
     */
    private int mVideoViewContainerBgFocusId;
    
    /**
     * 详情页面TabWidget  正常状态下背景资源Id
     */
    private int mTabWidgetBgNormId;
    
    /**
     * 详情页面TabWidget  获取焦点状态下背景资源Id
     */
    private int mTabWidgetBgFocusId;
    
    /**
     * 详情页面TabWidget  选中状态下背景资源Id
     */
    private int mTabWidgetBgSelId;
    
    /**
     * 详情页面布局资源文件Id
     */
    private int mSourceDetailLayoutResId;
    
    private int mTabIndicatorLayoutResId;
    
    
    /**
     * 是否显示全屏专辑封面背景
     */
    private boolean mIsShowFullScreenAlbumCoverBg;
    
    /**
     * This getter sits among the field declarations; the doc comment just below it describes
     * mIsGetAlbumCoverBgFromWeb, not this method.
     */
    public int getTabWidgetBgSelId() {
        return mTabWidgetBgSelId;
    }
    /** 
     * 是否从网络获取专辑封面背景
    */
    private boolean mIsGetAlbumCoverBgFromWeb;
    
    
    /**
     * Parameter order differs from field order, and eleven ints sit side by side, so a swapped
     * pair compiles silently. Each value, the nested list setting included, is stored without
     * checks, so a null nested setting comes back as null.
     */
    public SourceDetailUISetting(SourceDetailListViewUISetting detailListViewUISetting, int sourceDetailLayoutResId,
                                 int tabIndicatorLayoutResId, int videoViewContainerBgNormId, int videoViewContainerBgFocusId,
                                 int tabWidgetBgNormId, int tabWidgetBgFocusId, int tabWidgetBgSelId, int tabWidgetHeightPx,
                                 int tabContentMarginTopPx, int tabWidgetColorDefault,
                                 int tabWidgetColorSelected, int tabWidgetColorFocused, 
                                 boolean isShowFullScreenAlbumCoverBg, boolean isGetAlbumCoverBgFromWeb) {
    	
    	mTabIndicatorLayoutResId = tabIndicatorLayoutResId;
    	mDetailListViewUISetting = detailListViewUISetting;
        mSourceDetailLayoutResId = sourceDetailLayoutResId;
        mVideoViewContainerBgNormId = videoViewContainerBgNormId;
        mVideoViewContainerBgFocusId = videoViewContainerBgFocusId;
        mTabWidgetBgNormId = tabWidgetBgNormId;
        mTabWidgetBgFocusId = tabWidgetBgFocusId;
        mTabWidgetBgSelId = tabWidgetBgSelId;
        mTabWidgetHeightPx = tabWidgetHeightPx;
        mTabContentMarginTopPx = tabContentMarginTopPx;
        mTabWidgetColorDefault = tabWidgetColorDefault;
        mTabWidgetColorSelected = tabWidgetColorSelected;
        mTabWidgetColorFocused = tabWidgetColorFocused;
        // The two cover flags are stored independently; nothing here ties the web-fetch flag to
        // the full-screen flag.
        mIsShowFullScreenAlbumCoverBg = isShowFullScreenAlbumCoverBg;
        mIsGetAlbumCoverBgFromWeb = isGetAlbumCoverBgFromWeb;
    }
    
    public boolean isGetAlbumCoverBgFromWeb() {
        return mIsGetAlbumCoverBgFromWeb;
    }
    
    public boolean isShowFullScreenAlbumCoverBg() {
        return mIsShowFullScreenAlbumCoverBg;
    }
    
    
    public int getTabIndicatorLayoutResId() {
		return mTabIndicatorLayoutResId;
	}
    
    public SourceDetailListViewUISetting getDetailListViewUISetting() {
        return mDetailListViewUISetting;
    }
    
    public int getSourceDetailLayoutResId() {
        return mSourceDetailLayoutResId;
    }

    /**
     * The video container has normal and focus background ids only, while the tab widget also has
     * a selected one, returned by getTabWidgetBgSelId.
     */
    public int getVideoViewContainerBgNormId() {
        return mVideoViewContainerBgNormId;
    }

    public int getVideoViewContainerBgFocusId() {
        return mVideoViewContainerBgFocusId;
    }
    
    public int getTabWidgetBgNormId() {
        return mTabWidgetBgNormId;
    }
    
    public int getTabWidgetBgFocusId() {
        return mTabWidgetBgFocusId;
    }
    
    public int getTabWidgetHeightPx() {
        return mTabWidgetHeightPx;
    }
    
    public int getTabContentMarginTopPx() {
        return mTabContentMarginTopPx;
    }

    public int getTabWidgetColorDefault() {
        return mTabWidgetColorDefault;
    }
    
    public int getTabWidgetColorSelected() {
        return mTabWidgetColorSelected;
    }
    
    public int getTabWidgetColorFocused() {
        return mTabWidgetColorFocused;
    }
}
