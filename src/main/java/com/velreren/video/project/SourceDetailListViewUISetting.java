/*
 * Holds the item layout, colors, sizes and divider settings for list items on a detail page, all
 * fixed at construction and read back through getters. Title text has default and focused colors,
 * while content text also has a selected color, so the title and content getters are not
 * symmetric.
 */
package com.velreren.video.project;

/**
 * 详情页面中ListView相关UI信息配置类 
 *
 */
public class SourceDetailListViewUISetting {
	
	/**
	 * ListView Item 线条资源ID
	 */
	private int mDividerResId;
	
	/**
	 * ListView Item 实际宽度
	 */
	private int mRawItemWidthId;
	
	/**
	 * ListView Item 实际高度
	 */
	private int mRawItemHeightId;
	
	/**
	 * ListView Item 标题文字大小 单位Pixel
	 */
	private int mTextSizePx;
	
	/**
	 * ListView Item 布局资源Id
	 */
	private int mListViewItemLayoutId;
	
	/**
	 * ListView Item 正常状态下背景资源Id
	 */
	private int mItemNormalBgResId;

	/**
	 * ListView Item 获得焦点状态下背景资源Id
	 */
    private int mItemFocusedBgResId;
    
    /**
     * ListView Item Title 在正常状态下颜色资源Id
     */
    private int mTextTitleColorDefault;
    
    /**
     * ListView Item Title 在获得焦点状态下颜色资源Id 
     */
    private int mTextTitleColorFocused;
    
    /**
     * ListView Item Content 在正常状态下颜色资源Id
     */
    private int mTextContentColorDefault;
    
    /**
     * ListView Item Content 在获得焦点状态下颜色资源Id 
     */
    private int mTextContentColorFocused;
    
    /**
     * ListView Item Content 在选中状态下颜色资源Id
     */
    private int mTextContentColorSelected;
    
    /**
     * 分割线条高度
     */
    private int mDividerHeightId;
    
    /**
     * Whether an item zooms when focused; with no setter it keeps the value the constructor gave
     * it.
     */
    private boolean mIsZoomWhenFocus;
    
    
    /**
     * Fourteen positional parameters, thirteen of them ints with neighbouring meanings, so mixing
     * up the width and height ids, for example, compiles silently. Values are stored unchecked.
     */
    public SourceDetailListViewUISetting(int listViewItemLayoutId, int textTitleColorDefault,int textTitleColorFocused,
    		int textContentColorDefault,int textContentColorFocused, int textContentColorSelected,
    		int textSizePx,int itemNormalBgResId,int itemFocusedBgResId ,int rawItemWidthId,int rawItemHeightId,
    		int dividerHeightId, int dividerResId, boolean isZoomWhenFocus) {
    	mListViewItemLayoutId = listViewItemLayoutId;
    	mTextTitleColorDefault = textTitleColorDefault;
    	mTextTitleColorFocused = textTitleColorFocused;
    	mTextContentColorDefault = textContentColorDefault;
    	mTextContentColorFocused = textContentColorFocused;
    	mTextContentColorSelected = textContentColorSelected;
    	mTextSizePx = textSizePx;
    	mItemNormalBgResId = itemNormalBgResId;
    	mItemFocusedBgResId = itemFocusedBgResId;
    	mRawItemWidthId = rawItemWidthId;
    	mRawItemHeightId = rawItemHeightId;
    	mDividerHeightId = dividerHeightId;
    	mDividerResId = dividerResId;
    	mIsZoomWhenFocus = isZoomWhenFocus;
    }
    public int getTextTitleColorDefault() {
		return mTextTitleColorDefault;
	}

    public int getTextTitleColorFocused() {
        return mTextTitleColorFocused;
    }
    
	public int getListViewItemLayoutId() {
		return mListViewItemLayoutId;
	}
	
	public int getDividerResId() {
		return mDividerResId;
	}
	
	public int getRawItemWidthId() {
		return mRawItemWidthId;
	}
	
	public int getRawItemHeightId() {
		return mRawItemHeightId;
	}
	
	/**
	 * Returns mTextSizePx; the getter name leaves off the Px suffix, but the value is the pixel
	 * size given as textSizePx.
	 */
	public int getTextSize() {
		return mTextSizePx;
	}
	
	public int getItemNormalBgResId() {
		return mItemNormalBgResId;
	}
	
    public int getItemFocusedBgResId() {
        return mItemFocusedBgResId;
    }
    
    public int getTextContentColorDefault() {
		return mTextContentColorDefault;
	}
    
	public int getTextContentColorFocused() {
		return mTextContentColorFocused;
	}
	
	/**
	 * Only content text has a selected color; there is no selected title color to match it.
	 */
	public int getTextContentColorSelected() {
		return mTextContentColorSelected;
	}

	/**
	 * Returns the divider height value given as dividerHeightId, which is separate from the
	 * divider drawable returned by getDividerResId.
	 */
	public int getDividerHeightId() {
		return mDividerHeightId;
	}
	
	public boolean isZoomWhenFocus() {
		return mIsZoomWhenFocus;
	}
}
