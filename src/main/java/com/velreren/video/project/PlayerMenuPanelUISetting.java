/*
 * Holds the layout resources, pixel sizes, colors and nested sub-settings that a player menu panel
 * and its tabs are built from. Every value arrives through the single constructor and is then only
 * read through getters, because the class has no setters. The one method with logic,
 * getBottomPanelHeightPx, picks one of three stored bottom-panel heights from the content kind,
 * the gallery orientation and a channel id. The episode-list, radio-group and download-view
 * settings are kept as references and handed out unchanged, so callers reach those nested settings
 * through this object.
 */
package com.velreren.video.project;

import android.widget.FrameLayout;

/**********************************************************************************
 * 该类 PlayerMenuPanelUISetting 记录播放器菜单面板相关UI设置
 *********************************************************************************/
public class PlayerMenuPanelUISetting {

    /**
     * 最大显示Tab支持标签个数
     */
    private int mMaxTabCount;

    /**
     * 播放器菜单面板选集UI配置
     */
    private EpisodeListUISetting mEpisodeListUISetting = null;

    /**
     * 播放器菜单面板下载视图UI配置
     */
    private DownloadViewUISetting mDownloadViewUISettingInMenuPanel = null;
    
    /**
     * 菜单面板的GroupView UI配置
     */
    private MyRadioGroupUISetting mMyRadioGroupUISetting = null;

    /**
     * Tab视图边距 单位pixel
     */
    private int mTabWidgetMarginPx;

    /**
     * 菜单面板布局背景资源Id
     */
    private int mMenuPanelLayoutBgResId;

    /**
     * 菜单面板布局宽
     */
    private int mMenuPanelLayoutParaW;

    /**
     * 菜单面板布局高
     */
    private int mMenuPanelLayoutParaH;

    /**
     * 指示线条资源布局Id
     */
    private int mTabIndicatorLayoutResId;

    /**
     * 指示线条总宽
     */
    private int mTabIndicatorWidthPx;

    /**
     * 面板布局资源Id
     */
    private int mMenuPanelLayoutResId;

    /**
     * Tab视图高
     */
    private int mTabWidgetHeightPx;

    /**
     * Tab视图宽
     */
    private int mTabWidgetWidthPx;

    /**
     * Tab内容视图高
     */
    private int mTabContentHeightPx;

    /**
     * Tab内容视图宽
     */
    private int mTabContentWidthPx;

    /**
     * Tab内容视图背景资源Id
     */
    private int mTabContentBgResId;

    /**
     * 底部面板剧集高度
     */
    private int mBottomPanelEpisodeHeightPx;

    /**
     * 底部面板竖屏推荐内容高度
     */
    private int mBottomPanelGuessLikePortHeightPx;

    /**
     * 底部面板横屏推荐内容高度
     */
    private int mBottomPanelGuessLikeLandHeightPx;

    /**
     * 标签文字大小 单位PX
     */
    private int mTabTextSizePx;

    /**
     * 标签文字颜色 Color
     */
    private int mTabTextColorNormal;

    /**
     * 标签文字颜色Selected Color
     */
    private int mTabTextColorSelected;

    /**
     * 标签文字颜色Focused Color
     */
    private int mTabTextColorFocused;
    
    /**
     * 标签项目背景颜色ResId
     */
    private int mTabItemBgNormalId;
    
    /**
     * 标签Item 处于Selected状态下背景颜色ResId
     */
    private int mTabItemBgSelectedId;

    /**
     * 标签Item 处于Focused状态下背景颜色ResId
     */
    private int mTabItemBgFocusedId;
    
    /**
     * 标签项目之间是否显示间隔线
     */
    private boolean mIsShowDivider;
    
    /**
     * 标签内容边距大小
     */
    private int mTabContentMarginPx;

    /**
     * Layout params for the default corner image; the getter returns this same instance, so a
     * caller that edits it changes what every later caller sees.
     */
    private FrameLayout.LayoutParams mDefCornerImgLayoutParams;
    
    /**
     * Resource id of the default corner icon, used alongside the layout params above.
     */
    private int mDefCornerIconResId;
    
    /**
     * Resource id for the loading progress background.
     */
    private int mLoadingProgressBgResId;
    
    /**
     * Parameter order differs from field declaration order, and many neighbouring parameters are
     * plain ints, so swapping two of them still compiles; callers must match positions exactly.
     * Each argument is stored as given with no checks, so a null nested setting or null layout
     * params is kept and later returned as null.
     */
    public PlayerMenuPanelUISetting(EpisodeListUISetting episodeListUISetting, MyRadioGroupUISetting myRadioGroupUISetting,
    		DownloadViewUISetting downloadViewUISetting,int menuPanelBgResId, int menuPanelLayoutResId, int menuPanelLayoutParaW, 
    		int menuPanelLayoutParaH, int tabIndicatorWidthPx, int tabIndicatorLayoutResId, int tabWidgetHeightPx, 
    		int tabWidgetWidthPx, int tabContentHeightPx, int tabContentWidthPx, int tabContentBgResId, int tabWidgetMarginPx, 
    		int defCornerIconResId, int bottomPanelEpisodeHeightPx, int bottomPanelGuessLikePortHeightPx, 
    		int bottomPanelGuessLikeLandHeightPx, int tabTextSizePx, int tabTextColorNormal, int tabTextColorSelected, int tabTextColorFocused, 
    		int tabItemBgNormalId, int tabItemBgSelectedId ,int tabItemBgFocusedId, boolean isShowDivider, int tabContentMarginPx, int maxTabCount, 
    		int loadingProgressBgResId, FrameLayout.LayoutParams defCornerImgLayoutParams) {
    	// Replaces the null initializer on the field; the nested settings stay null only if one of
    	// these assignments is removed.
    	mDownloadViewUISettingInMenuPanel = downloadViewUISetting;
    	mMenuPanelLayoutBgResId = menuPanelBgResId;
    	mEpisodeListUISetting = episodeListUISetting;
    	mMyRadioGroupUISetting = myRadioGroupUISetting;
        mMenuPanelLayoutResId = menuPanelLayoutResId;
        mTabIndicatorWidthPx = tabIndicatorWidthPx;
        mTabIndicatorLayoutResId = tabIndicatorLayoutResId;
        mMenuPanelLayoutParaW = menuPanelLayoutParaW;
        mMenuPanelLayoutParaH = menuPanelLayoutParaH;
        mTabWidgetHeightPx = tabWidgetHeightPx;
        mTabWidgetWidthPx = tabWidgetWidthPx;
        mTabContentHeightPx = tabContentHeightPx;
        mTabContentWidthPx = tabContentWidthPx;
        mTabContentBgResId = tabContentBgResId;
        mTabWidgetMarginPx = tabWidgetMarginPx;
        mDefCornerIconResId = defCornerIconResId;
        mBottomPanelEpisodeHeightPx = bottomPanelEpisodeHeightPx;
        mBottomPanelGuessLikePortHeightPx = bottomPanelGuessLikePortHeightPx;
        mBottomPanelGuessLikeLandHeightPx = bottomPanelGuessLikeLandHeightPx;
        mTabTextSizePx = tabTextSizePx;
        mTabTextColorNormal = tabTextColorNormal;
        mTabTextColorSelected= tabTextColorSelected;
        mTabTextColorFocused = tabTextColorFocused;
        mTabItemBgNormalId = tabItemBgNormalId;
        mTabItemBgSelectedId = tabItemBgSelectedId;
        mTabItemBgFocusedId = tabItemBgFocusedId;
        mIsShowDivider = isShowDivider;
        mTabContentMarginPx = tabContentMarginPx;
        // Stored as is with no bound, so a zero or negative count reaches callers unchanged.
        mMaxTabCount = maxTabCount;
        mLoadingProgressBgResId = loadingProgressBgResId;
        mDefCornerImgLayoutParams = defCornerImgLayoutParams;
    }
    
    public int getLoadingProgressBgResId() {
		return mLoadingProgressBgResId;
	}
    
    public FrameLayout.LayoutParams getDefCornerImgLayoutParams() {
        return mDefCornerImgLayoutParams;
    }
    
    public int getMaxTabCount() {
        return mMaxTabCount;
    }
    
    public int getTabContentMarginPx() {
        return mTabContentMarginPx;
    }
    
    public int getTabIndicatorWidthPx() {
        return mTabIndicatorWidthPx;
    }
    
    public DownloadViewUISetting getDownloadViewUISettingInMenuPanel() {
		return mDownloadViewUISettingInMenuPanel;
	}
    
    public EpisodeListUISetting getEpisodeListUISetting() {
		return mEpisodeListUISetting;
	}

	public MyRadioGroupUISetting getMyRadioGroupUISetting() {
		return mMyRadioGroupUISetting;
	}

	public int getMenuPanelLayoutParaW() {
        return mMenuPanelLayoutParaW;
    }
    
    public int getMenuPanelLayoutParaH() {
        return mMenuPanelLayoutParaH;
    }
    
    /**
     * Reads mMenuPanelLayoutBgResId, the value passed as menuPanelBgResId; the getter and
     * parameter names both leave out the word Layout.
     */
    public int getMenuPanelBgResId() {
    	return mMenuPanelLayoutBgResId;
    }
    
    /**
     * Tab item backgrounds come in three states, selected, normal and focused, and each getter
     * returns only its own stored id with no fallback to another state.
     */
    public int getTabItemBgSelectedId() {
    	return mTabItemBgSelectedId;
    }
    
    public int getTabItemBgNormalId() {
        return mTabItemBgNormalId;
    }
    
    public int getTabItemBgFocusedId() {
        return mTabItemBgFocusedId;
    }
    
    public int getTabTextColorSelected() {
        return mTabTextColorSelected;
    }
    
    public int getTabTextColorNormal() {
        return mTabTextColorNormal;
    }
    
    public int getTabTextColorFocused() {
        return mTabTextColorFocused;
    }
    
    /**
     * Chooses one of three stored heights. A TV series on any channel other than 3 gets the
     * episode height; every other case, including a TV series on channel 3, falls to the
     * orientation test, which takes the portrait guess-like height when isGalleryPagerPortrait is
     * true and the landscape one otherwise. Example: (true, false, 5) returns
     * mBottomPanelEpisodeHeightPx, while (true, false, 3) returns
     * mBottomPanelGuessLikeLandHeightPx.
     */
    public int getBottomPanelHeightPx(boolean isTvSeries, boolean isGalleryPagerPortrait, int channelId) {
        // Because && short-circuits, the channel id is only looked at when isTvSeries is true; for
        // other content it has no effect on the result.
        return (isTvSeries && channelId != 3) ? mBottomPanelEpisodeHeightPx :
                isGalleryPagerPortrait ? mBottomPanelGuessLikePortHeightPx : mBottomPanelGuessLikeLandHeightPx;
    }
    
    public int getTabTextSizePx() {
        return mTabTextSizePx;
    }
    public int getDefCornerIconResId() {
        return mDefCornerIconResId;
    }
    
    public int getTabWidgetMarginPx() {
        return mTabWidgetMarginPx;
    }

    public int getTabContentBgResId() {
        return mTabContentBgResId;
    }

    public int getTabWidgetHeightPx() {
        return mTabWidgetHeightPx;
    }

    public int getTabWidgetWidthPx() {
        return mTabWidgetWidthPx;
    }

    public int getTabContentHeightPx() {
        return mTabContentHeightPx;
    }

    public int getTabContentWidthPx() {
        return mTabContentWidthPx;
    }

    public int getMenuPanelLayoutResId() {
        return mMenuPanelLayoutResId;
    }

    public int getTabIndicatorLayoutResId() {
        return mTabIndicatorLayoutResId;
    }
    
    /**
     * Returns the flag passed as isShowDivider, which controls whether divider lines appear
     * between tab items.
     */
    public boolean isShowDivider() {
    	return mIsShowDivider;
    }
}
