/*
 * Holds display settings for an album detail view: four show or hide flags, title and content
 * colors, integer and decimal px values for the album pt, top and left margins for two
 * bottom-panel layouts, a corner image size and button text colors. Every value is set in the
 * constructor and only read afterwards. The two margin getters choose between the episode-list and
 * guess-like values by a boolean argument.
 */
package com.velreren.video.project;

public class AlbumDetailUISetting
{
    private boolean isShowStarRatingBar;
    private boolean isShowActorPlusLine;
    private boolean isShowAlbumInfoWithDiffType;
    private boolean isShowPlatformVVCount;
    private int mColorOfTitle;
    private int mColorOfContent;
    private int mIntegerPxOfAlbumPt;
    private int mDecimalPxOfAlbumPt;
    private int mBottomPanel_GuessLike_LeftMargin;
    private int mBottomPanel_GuessLike_TopMargin;
    private int mBottomPanel_EpisodeList_LeftMargin;
    private int mBottomPanel_EpisodeList_TopMargin;
    private int mCornerImgWidthPx;
    private int mCornerImgHeightPx;
    private int mBtnTextColorNormal;
    private int mBtnTextColorFocused;

    /**
     * For each panel the margin arguments come top first and then left, the reverse of the field
     * order, so callers must follow this parameter list rather than the field declarations.
     */
    public AlbumDetailUISetting(
            boolean isShowStarRatingBar,
            boolean isShowActorPlusLine,
            boolean isShowAlbumInfoWithDiffType,
            boolean isShowPlatformVVCount,
            int colorOfTitle,
            int colorOfContent,
            int integerPxOfAlbumPt,
            int decimalPxOfAlbumPt,
            int bottomPanel_GuessLike_TopMargin,
            int bottomPanel_GuessLike_LeftMargin,
            int bottomPanel_EpisodeList_TopMargin,
            int bottomPanel_EpisodeList_LeftMargin,
            int cornerImgWidthPx,
            int cornerImgHeightPx,
            int btnTextColorNormal,
            int btnTextColorFocused
        ) 
    {
        this.isShowStarRatingBar = isShowStarRatingBar;
        this.isShowActorPlusLine = isShowActorPlusLine;
        this.isShowAlbumInfoWithDiffType = isShowAlbumInfoWithDiffType;
        this.isShowPlatformVVCount = isShowPlatformVVCount;
        mColorOfTitle = colorOfTitle;
        mColorOfContent = colorOfContent;
        mIntegerPxOfAlbumPt = integerPxOfAlbumPt;
        mDecimalPxOfAlbumPt = decimalPxOfAlbumPt;
        mBottomPanel_GuessLike_LeftMargin = bottomPanel_GuessLike_LeftMargin;
        mBottomPanel_GuessLike_TopMargin = bottomPanel_GuessLike_TopMargin;
        mBottomPanel_EpisodeList_LeftMargin = bottomPanel_EpisodeList_LeftMargin;
        mBottomPanel_EpisodeList_TopMargin = bottomPanel_EpisodeList_TopMargin;
        mCornerImgWidthPx = cornerImgWidthPx;
        mCornerImgHeightPx = cornerImgHeightPx;
        this.mBtnTextColorNormal = btnTextColorNormal;
        this.mBtnTextColorFocused = btnTextColorFocused;
    }
    
    /**
     * The normal and focused button text colors are stored as given; no focus selection happens
     * here, so the caller picks one of the two getters.
     */
    public int getBtnTextColorNormal()
    {
        return this.mBtnTextColorNormal;
    }
    
    public int getBtnTextColorFocused()
    {
        return this.mBtnTextColorFocused;
    }
    
    public boolean isShowStarRatingBar()
    {
        return isShowStarRatingBar;
    }

    public boolean isShowActorPlusLine()
    {
        return isShowActorPlusLine;
    }

    public boolean isShowAlbumInfoWithDiffType()
    {
        return isShowAlbumInfoWithDiffType;
    }

    public boolean isShowPlatformVVCount()
    {
        return isShowPlatformVVCount;
    }

    public int getColorOfTitle()
    {
        return mColorOfTitle;
    }

    public int getColorOfContent()
    {
        return mColorOfContent;
    }
    
    public int getIntegerPxOfAlbumPt()
    {
        return mIntegerPxOfAlbumPt;
    }
    
    public int getDecimalPxOfAlbumPt()
    {
        return mDecimalPxOfAlbumPt;
    }
    
    /**
     * true returns the episode-list top margin and false returns the guess-like one.
     */
    public int getBottomPanelTopMargin(boolean isEpisodeListView)
    {
        return isEpisodeListView ? mBottomPanel_EpisodeList_TopMargin : mBottomPanel_GuessLike_TopMargin;
    }
    
    /**
     * Makes the same choice for the left margin, though its flag is named isTVSeries; a caller
     * passing true gets the episode-list value whatever its own flag means.
     */
    public int getBottomPanelLeftMargin(boolean isTVSeries)
    {
        return isTVSeries ? mBottomPanel_EpisodeList_LeftMargin : mBottomPanel_GuessLike_LeftMargin;
    }

    public int getCornerImgWidthPx()
    {
        return mCornerImgWidthPx;
    }

    public int getCornerImgHeightPx()
    {
        return mCornerImgHeightPx;
    }
}
