/*
 * Holds a radio group's text colours for default, selected, focused and disabled states, along
 * with its text size in pixels, item background, raw item size, content spacing and a divider
 * flag. It extends ItemTheme with these values, which are fixed at construction and exposed only
 * through getters.
 */
package com.velreren.video.project;

public class MyRadioGroupUISetting extends ItemTheme {
    private int mTextColorDefault;
    private int mTextColorSelected;
    private int mTextColorFocused;
    private int mTextColorDisabled;
    private int mTextSizePx;
    private int mItemBgResId;
    private int mRawItemWidthPx;
    private int mRawItemHeightPx;
    private int mContentSpacingPx;
    private boolean mIsShowDivider;

    /**
     * Arguments map to fields in parameter order, with no validation.
     */
    public MyRadioGroupUISetting(int colorDefault, int colorSelected, int colorFocused, int colorDisabled,
                    int textSizePx, int itemBgResId, int rawItemWidthPx, int rawItemHeightPx, int contentSpacingPx,
                    boolean isShowDivider) {
        // Runs ItemTheme's no-argument constructor before this class's fields are set.
        super();
        this.mTextColorDefault = colorDefault;
        this.mTextColorSelected = colorSelected;
        this.mTextColorFocused = colorFocused;
        this.mTextColorDisabled = colorDisabled;
        this.mTextSizePx = textSizePx;
        this.mItemBgResId = itemBgResId;
        this.mRawItemWidthPx = rawItemWidthPx;
        this.mRawItemHeightPx = rawItemHeightPx;
        this.mContentSpacingPx = contentSpacingPx;
        this.mIsShowDivider = isShowDivider;
    }

    public int getContentSpacingPx() {
        return mContentSpacingPx;
    }

    public int getRawItemWidthPx() {
        return mRawItemWidthPx;
    }

    public int getRawItemHeightPx() {
        return mRawItemHeightPx;
    }

    /**
     * Returns the value passed as textSizePx, a pixel size rather than a resource id.
     */
    public int getTextSize() {
        return mTextSizePx;
    }

    /**
     * getItemBgRestId returns the background resource id given as itemBgResId.
     */
    public int getItemBgRestId() {
        return mItemBgResId;
    }

    public int getTextColorDefault() {
        return mTextColorDefault;
    }

    public int getTextColorSelected() {
        return mTextColorSelected;
    }

    public int getTextColorFocused() {
        return mTextColorFocused;
    }

    public int getTextColorDisabled() {
        return mTextColorDisabled;
    }

    public boolean isShowDivider() {
        return mIsShowDivider;
    }
    
}
