/*
 * Holds the fixed sizes and background for items of a guess-like album pager: item width, height
 * and spacing in pixels, a background resource id, and the pixel size of a corner image. The
 * constructor sets the values once without checks, and getters read them back.
 */
package com.velreren.video.project;

public class GuessLikeAlbumPagerUISetting {
    private int mItemWidthPx;
    private int mItemHeightPx;
    private int mItemSpacingPx;
    private int mItemBgResId;
    private int mCornerImgWidthPx;
    private int mCornerImgHeightPx;

    /**
     * Copies each argument into its field unchanged, so zero or negative sizes are kept as given.
     */
    public GuessLikeAlbumPagerUISetting(int itemWidthPx, int itemHeightPx, int itemSpacingPx, int itemBgResId,
                    int cornerImgWidthPx, int cornerImgHeightPx) {
        super();
        this.mItemWidthPx = itemWidthPx;
        this.mItemHeightPx = itemHeightPx;
        this.mItemSpacingPx = itemSpacingPx;
        this.mItemBgResId = itemBgResId;
        this.mCornerImgWidthPx = cornerImgWidthPx;
        this.mCornerImgHeightPx = cornerImgHeightPx;
    }

    public int getItemWidthPx() {
        return mItemWidthPx;
    }

    public int getItemHeightPx() {
        return mItemHeightPx;
    }

    public int getItemSpacingPx() {
        return mItemSpacingPx;
    }

    public int getItemBgResId() {
        return mItemBgResId;
    }

    public int getCornerImgWidthPx() {
        return mCornerImgWidthPx;
    }

    public int getCornerImgHeightPx() {
        return mCornerImgHeightPx;
    }

}
