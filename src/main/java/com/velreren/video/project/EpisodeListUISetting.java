/*
 * Holds a fixed set of appearance values for an episode list: item size and spacing, text colours
 * for normal, selected and focused states, a corner icon with its margins, tip bubble styling and
 * placement, and arrow images in normal and disabled states. All values arrive through the one
 * constructor and are only read back through getters. There are no setters, so a different look
 * needs a new instance. The constructor checks only one input, the margin array, which it rejects
 * unless it is non-null and exactly four long.
 */
package com.velreren.video.project;

import com.velreren.video.widget.ItemPopupWindow;

import java.util.Arrays;

public class EpisodeListUISetting {
    private int mItemBgResId;
    private int mItemWidthPx;
    private int mItemHeightPx;
    private int mItemSpacingPx;
    private int mItemTextSizeId;
    private int mItemTextColorNormal;
    private int mItemTextColorSelected;
    private int mItemTextColorFocused;
    private int mCornerIconResId;
    private int mTipsTextColor;
    private int mTipsBgResId;
    private int mTipsTextSizeResId;
    /**
     * Four corner icon margins. Once the object is built this always has length 4, because the
     * constructor throws otherwise.
     */
    private int[] mCornerIconMargins;
    /**
     * Vertical placement for a tip popup, using ItemPopupWindow's position type. It is stored
     * without a null check.
     */
    private ItemPopupWindow.VerticalPosition mTipsShowLocation;
    private boolean mIsShowTipsInSpecifiedLoc;
    private boolean mIsShowArrowsForParentList;
    private int mLeftArrowNormalResId;
    private int mLeftArrowDisabledResId;
    private int mRightArrowNormalResId;
    private int mRightArrowDisabledResId;
    /**
     * Passed through unchanged, with no range check, so zero or negative values reach callers as
     * given.
     */
    private int mTipShowMaxTextNum;

    /**
     * Stores each argument in its matching field, in parameter order. Every argument except
     * cornerIconMargins is taken without checks, so resource ids of zero or a null position are
     * kept as given.
     */
    public EpisodeListUISetting(int itemBgResId, int itemWidthPx, int itemHeightPx, int itemSpacingPx, int itemTextSize,
                    int itemTextColorNormal, int itemTextColorSelected, int itemTextColorFocused, int cornerIconResId,
                    int tipsTextColor, int tipsBgResId, int tipsTextSizeResId, int[] cornerIconMargins,
                    ItemPopupWindow.VerticalPosition tipsShowLocation, boolean isShowTipsInSpecifiedLoc,
                    boolean isShowArrowsForParentListResId, int leftArrowNormalResId, int leftArrowDisabledResId,
                    int rightArrowNormalResId, int rightArrowDisabledResId, int tipShowMaxTextNum) {
        super();
        this.mItemBgResId = itemBgResId;
        this.mItemWidthPx = itemWidthPx;
        this.mItemHeightPx = itemHeightPx;
        this.mItemSpacingPx = itemSpacingPx;
        this.mItemTextSizeId = itemTextSize;
        this.mItemTextColorNormal = itemTextColorNormal;
        this.mItemTextColorSelected = itemTextColorSelected;
        this.mItemTextColorFocused = itemTextColorFocused;
        this.mCornerIconResId = cornerIconResId;
        this.mTipsTextColor = tipsTextColor;
        this.mTipsBgResId = tipsBgResId;
        this.mTipsTextSizeResId = tipsTextSizeResId;

        // Checked before anything is copied. A null array, or one with for example 3 or 5 entries,
        // throws IllegalArgumentException, so callers can always read indexes 0 through 3.
        if (cornerIconMargins == null || cornerIconMargins.length != 4) {
            throw new IllegalArgumentException("Please provide exactly 4 parameters for cornerImgMargins");
        }
        this.mCornerIconMargins = new int[4];
        // Arrays.copyOf gives this object its own four-element array, so later writes to the
        // caller's array do not change the stored margins.
        this.mCornerIconMargins = Arrays.copyOf(cornerIconMargins, 4);
        this.mTipsShowLocation = tipsShowLocation;
        this.mIsShowTipsInSpecifiedLoc = isShowTipsInSpecifiedLoc;
        // The argument named isShowArrowsForParentListResId is a boolean flag, and
        // isShowArrowsForParentList reads it back.
        this.mIsShowArrowsForParentList = isShowArrowsForParentListResId;
        this.mLeftArrowNormalResId = leftArrowNormalResId;
        this.mLeftArrowDisabledResId = leftArrowDisabledResId;
        this.mRightArrowNormalResId = rightArrowNormalResId;
        this.mRightArrowDisabledResId = rightArrowDisabledResId;
        this.mTipShowMaxTextNum = tipShowMaxTextNum;
    }

    public int getTipShowMaxTextNum() {
        return mTipShowMaxTextNum;
    }

    public int getRightArrowDisabledResId() {
        return mRightArrowDisabledResId;
    }

    public int getRightArrowNormalResId() {
        return mRightArrowNormalResId;
    }

    public int getLeftArrowDisabledResId() {
        return mLeftArrowDisabledResId;
    }

    public int getLeftArrowNormalResId() {
        return mLeftArrowNormalResId;
    }

    public boolean isShowArrowsForParentList() {
        return mIsShowArrowsForParentList;
    }

    public boolean isShowTipsInSpecifiedLoc() {
        return mIsShowTipsInSpecifiedLoc;
    }

    public int getTipsTextColor() {
        return mTipsTextColor;
    }

    public int getItemBgResId() {
        return mItemBgResId;
    }

    public int getItemWidthPx() {
        return mItemWidthPx;
    }

    /**
     * Returns the value passed as itemHeightPx.
     */
    public int getItemHeigthPx() {
        return mItemHeightPx;
    }

    public int getItemSpacingPx() {
        return mItemSpacingPx;
    }

    public int getItemTextSizeId() {
        return mItemTextSizeId;
    }

    public int getItemTextColorNormal() {
        return mItemTextColorNormal;
    }

    public int getItemTextColorSelected() {
        return mItemTextColorSelected;
    }

    public int getItemTextColorFocused() {
        return mItemTextColorFocused;
    }

    public int getCornerIconResId() {
        return mCornerIconResId;
    }

    public int getTipsBgResId() {
        return mTipsBgResId;
    }

    public int getTipsTextSizeResId() {
        return mTipsTextSizeResId;
    }

    /**
     * Returns the four margins stored at construction. The getter says CornerImg and the field
     * says CornerIcon, but both name the same array.
     */
    public int[] getCornerImgMargins() {
        return mCornerIconMargins;
    }

    public ItemPopupWindow.VerticalPosition getTipsShowLocation() {
        return mTipsShowLocation;
    }
}
