/*
 * Holds the fixed layout of a paged grid: column and row counts, item size, a dimension kept as
 * zoomDimen, the two spacings, the page margin and the adapter that fills the cells. All values
 * are set once in the constructor and read back through getters. getSubjectConfig builds the
 * subject page's instance from dimension resources.
 */
package com.velreren.video.ui.detail.overlay;

import android.content.Context;

import com.velreren.video.R;
import com.velreren.video.ui.subject.adapter.VerticalSubjectAdapter;
import com.velreren.video.widget.adapter.ViewAdapter;

/**
 * Layout of a GridViewPager: grid size, item size and spacing, and the adapter of its pages.
 */
public class PagerLayoutConfig {
    private final int mNumColumn;
    private final int mNumRow;
    /**
     * Kept as a raw type so getGridAdapter can hand it back without a wildcard, though the
     * constructor takes any ViewAdapter<?>.
     */
    @SuppressWarnings("rawtypes")
    private final ViewAdapter mGridAdapter;
    private final int mItemWidth;
    private final int mItemHeight;
    private final int mZoomDimen;
    private final int mVerticalSpacing;
    private final int mHorizontalSpacing;
    private final int mPageMargin;

    public PagerLayoutConfig(int numColumn, int numRow, ViewAdapter<?> gridAdapter, int itemWidth, int itemHeight,
            int zoomDimen, int verticalSpacing, int horizontalSpacing, int pageMargin) {
        mNumColumn = numColumn;
        mNumRow = numRow;
        mGridAdapter = gridAdapter;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        mZoomDimen = zoomDimen;
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
        mPageMargin = pageMargin;
    }

    /** The subject page's pager: six portrait albums a row, two rows (one on the first screen). */
    public static PagerLayoutConfig getSubjectConfig(Context context, boolean isFirstLoad) {
        // getDimensionPixelSize gives each resource in pixels for the device's density, so the
        // sizes differ from one screen to another.
        int width = context.getResources().getDimensionPixelSize(R.dimen.dimen_164dp);
        int height = context.getResources().getDimensionPixelSize(R.dimen.dimen_300dp);
        int spacing = context.getResources().getDimensionPixelSize(R.dimen.dimen_40dp);
        // Six columns always, with one row when isFirstLoad is true and two otherwise. The zoom
        // value and both spacings all take the same spacing resource, and the page margin is 0.
        // Each call makes a new VerticalSubjectAdapter.
        return new PagerLayoutConfig(6, isFirstLoad ? 1 : 2, new VerticalSubjectAdapter(context), width, height,
                spacing, spacing, spacing, 0);
    }

    public int getNumColumn() {
        return mNumColumn;
    }

    public int getNumRow() {
        return mNumRow;
    }

    @SuppressWarnings("rawtypes")
    public ViewAdapter getGridAdapter() {
        return mGridAdapter;
    }

    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    public int getZoomDimen() {
        return mZoomDimen;
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    public int getPageMargin() {
        return mPageMargin;
    }
}
