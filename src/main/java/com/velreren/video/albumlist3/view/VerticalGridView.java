/*
 * Lays out adapter-made item views in a fixed-size grid, row by row, and scrolls so the focused
 * row stays in view. setParams registers a DataSetObserver, so adapter change notices rebind the
 * views in place and invalidation notices discard and rebuild them, both through bindItems, which
 * also adds or drops the loading view. setupItem gives each item click and focus listeners that
 * map the view back to its position through mItems, record the focused position, call scrollToRow
 * and notify the registered listeners. onMeasure and onLayout size every item to the configured
 * item size, and dispatchDraw paints a scroll thumb whose place follows the focused row, not the
 * scroll offset.
 */
package com.velreren.video.albumlist3.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of fixed-size items laid out row by row from a ViewAdapter. Shows min(total data size,
 * adapter count) items, scrolls so the focused row stays in view, shows the loading view while
 * the adapter holds fewer items than the total, and reports clicks, focus and row changes.
 */
public class VerticalGridView extends ViewGroup {

    /**
     * Read on every bind, measure, layout and draw; setParams keeps this object itself, so later
     * field changes take effect at the next pass.
     */
    public static class VerticalViewParams {
        public int numColumns = 1;
        public int itemBg;
        public int itemWidth;
        public int itemHeight;
        public int horizontalSpacing;
        public int verticalSpacing;
        public int rowsEachScreen = 1;
        public int upFocusRow;
        public int downFocusRow;
        public int totalCachePage = 1;
        public int marginTop;
        public int scrollBarWidth;
        public int scrollThumbBg;
        public int scrollBarMarginRight;
        public int minThumbHeight;
        /**
         * Added as an extra child under the last row while the total data size exceeds the shown
         * count, and measured with wrap_content instead of the item size.
         */
        public View loadingView;
    }

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View convertView, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(ViewGroup parent, View convertView, int position, boolean isSelected);
    }

    public interface OnRowSelectedListener {
        void onRowSelected(int selectedRow, int rowCount);
    }

    private ViewAdapter<?> mAdapter;
    private VerticalViewParams mParams = new VerticalViewParams();
    private final List<View> mItems = new ArrayList<View>();
    /**
     * When positive, caps how many adapter items are shown and decides whether the loading view
     * appears; zero shows the whole adapter.
     */
    private int mTotalDataSize;
    /**
     * When positive, replaces the item total the scroll thumb is sized from.
     */
    private int mTotalCount4ScrollBar;
    /**
     * Stays -1 until an item gains focus, and goes back to -1 on every rebuild.
     */
    private int mFocusedPosition = -1;
    private boolean mShowBar = true;
    private OnItemClickListener mItemClickListener;
    private OnItemSelectedListener mItemSelectedListener;
    private OnRowSelectedListener mRowSelectedListener;

    /**
     * onChanged keeps each view the adapter hands back unchanged, while onInvalidated drops all
     * views and resets the scroll to the top.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            bindItems(false);
        }

        @Override
        public void onInvalidated() {
            bindItems(true);
        }
    };

    public VerticalGridView(Context context) {
        super(context);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The adapter must not be null, since it is registered directly. Unregistering from the
     * previous adapter first stops its notices from rebinding this grid, and clamping numColumns
     * to at least 1 keeps every row division above from dividing by zero.
     */
    public void setParams(ViewAdapter<?> adapter, VerticalViewParams params) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mParams = params;
        if (mParams.numColumns < 1) {
            mParams.numColumns = 1;
        }
        setWillNotDraw(false);
        adapter.registerDataSetObserver(mObserver);
        bindItems(true);
    }

    public ViewAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setTotalDataSize(int size) {
        mTotalDataSize = size;
    }

    public void setTotalCount4ScrollBar(int count) {
        mTotalCount4ScrollBar = count;
    }

    public int getRowsCount() {
        // Ceiling division: 7 items in 3 columns give (7+2)/3 = 3 rows.
        return (mItems.size() + mParams.numColumns - 1) / mParams.numColumns;
    }

    public int getFirstVisiblePosition() {
        int rowHeight = mParams.itemHeight + mParams.verticalSpacing;
        // Turns the scroll offset into whole rows, then into the first index of that row;
        // marginTop is not subtracted. With itemHeight 100, spacing 20, scrollY 250 and 4 columns:
        // 250/120 = 2 rows, so position 8.
        return rowHeight <= 0 ? 0 : Math.min(mItems.size(), getScrollY() / rowHeight * mParams.numColumns);
    }

    public int getLastVisiblePosition() {
        // One screen of items after the first visible one, capped by the item count; gives -1 when
        // there are no items. First 8, 2 rows a screen, 4 columns: min(size, 16) - 1.
        return Math.min(mItems.size(), getFirstVisiblePosition() + mParams.rowsEachScreen * mParams.numColumns) - 1;
    }

    public View getViewByPos(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    public void requestChildFocus(int position) {
        View v = getViewByPos(position);
        if (v != null) {
            v.requestFocus();
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mItemClickListener = l;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        mItemSelectedListener = l;
    }

    public void setOnRowSelectedListener(OnRowSelectedListener l) {
        mRowSelectedListener = l;
    }

    public void setShowBar(boolean show) {
        mShowBar = show;
        invalidate();
    }

    // Display tunings of the TV grid (bounce, quick scale, side scrolling, focus handling); the
    // items here move and focus the same with or without them.
    public void setCanBounce(boolean canBounce) {
    }

    public void setScaleQuick(boolean quick) {
    }

    public void setCanLeftScroll(boolean can) {
    }

    public void setCanRightScroll(boolean can) {
    }

    public void setUseDefaultFocus(boolean use) {
    }

    public void setNoUseSimulate() {
    }

    public void setCanLoseFocus4Top(boolean can) {
    }

    public void setCloseLayout(boolean close) {
    }

    public void setNeedBringToFront(boolean need) {
    }

    public void setReLocation(boolean relocation) {
    }

    public void setSpecial4ExpandView() {
    }

    public void setCanUpOut(boolean can) {
    }

    public void recycleAllBitmap() {
        recycle(0, mItems.size());
    }

    /**
     * Frees images before the first visible position and after the last, so only the visible
     * screen keeps its bitmaps.
     */
    public void recycleOffscreenBitmap() {
        int first = getFirstVisiblePosition();
        int last = getLastVisiblePosition();
        recycle(0, first);
        recycle(last + 1, mItems.size());
    }

    private void recycle(int from, int to) {
        if (mAdapter == null) {
            return;
        }
        // The start is clamped to 0 and the end to the adapter count, so an empty grid (last = -1)
        // or a short adapter frees nothing out of range.
        for (int i = Math.max(0, from); i < to && i < mAdapter.getCount(); i++) {
            mAdapter.recycleBitmap(i);
        }
    }

    public void reloadBitmap() {
        // Posted so the loop runs on the UI thread after the current message; item index i is
        // reloaded as adapter position i.
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mItems.size(); i++) {
                    mAdapter.reloadBitmap(mItems.get(i), i);
                }
            }
        });
    }

    private int shownCount() {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        // Adapter 50 with total 40 shows 40; a total of 0 shows all 50.
        return mTotalDataSize > 0 ? Math.min(count, mTotalDataSize) : count;
    }

    /**
     * With rebuild set, every view, the focus record and the scroll offset are cleared first, so
     * the loop below asks the adapter for fresh views with no convertView.
     */
    private void bindItems(boolean rebuild) {
        if (rebuild) {
            removeAllViews();
            mItems.clear();
            mFocusedPosition = -1;
            scrollTo(0, 0);
        }
        int count = shownCount();
        // Trims from the end, so the views that stay keep their positions.
        while (mItems.size() > count) {
            removeView(mItems.remove(mItems.size() - 1));
        }
        for (int i = 0; i < count; i++) {
            View old = i < mItems.size() ? mItems.get(i) : null;
            View v = mAdapter.getView(i, old, this);
            // The same view back means the adapter rebound it in place; its listeners from
            // setupItem are still attached.
            if (v == old) {
                continue;
            }
            if (old != null) {
                removeView(old);
                mItems.set(i, v);
            } else {
                mItems.add(v);
            }
            setupItem(v);
            // Inserting at index i keeps the item children in position order, ahead of the loading
            // view, which always sits after them.
            addView(v, i, new LayoutParams(mParams.itemWidth, mParams.itemHeight));
        }
        View loading = mParams.loadingView;
        if (loading != null) {
            // True only when the total is known and the adapter still holds fewer items than it.
            boolean more = mTotalDataSize > count;
            // The getParent checks keep the loading view from being added twice or removed when it
            // belongs elsewhere.
            if (loading.getParent() == null && more) {
                addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            } else if (loading.getParent() == this && !more) {
                removeView(loading);
            }
        }
        requestLayout();
        invalidate();
    }

    /**
     * Reports the position as the click id. The focus wrapper calls any listener the adapter
     * already set first, then looks the view up in mItems, so a view no longer in the grid is
     * ignored.
     */
    private void setupItem(final View v) {
        v.setFocusable(true);
        if (mParams.itemBg != 0) {
            v.setBackgroundResource(mParams.itemBg);
        }
        v.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = mItems.indexOf(view);
                if (pos >= 0 && mItemClickListener != null) {
                    mItemClickListener.onItemClick(VerticalGridView.this, view, pos, pos);
                }
            }
        });
        final OnFocusChangeListener itemListener = v.getOnFocusChangeListener();
        v.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (itemListener != null) {
                    itemListener.onFocusChange(view, hasFocus);
                }
                int pos = mItems.indexOf(view);
                if (pos < 0) {
                    return;
                }
                if (hasFocus) {
                    mFocusedPosition = pos;
                    // Position 7 with 3 columns is row 2.
                    scrollToRow(pos / mParams.numColumns);
                }
                if (mItemSelectedListener != null) {
                    // Called on both gain and loss of focus, while the row listener below is
                    // called only on gain.
                    mItemSelectedListener.onItemSelected(VerticalGridView.this, view, pos, hasFocus);
                }
                if (hasFocus && mRowSelectedListener != null) {
                    mRowSelectedListener.onRowSelected(pos / mParams.numColumns, getRowsCount());
                }
            }
        });
    }

    public int getFocusedPosition() {
        return mFocusedPosition;
    }

    /**
     * Scrolls up so the row top sits at marginTop (never below 0) or down just enough to show its
     * bottom. marginTop 40, itemHeight 100, spacing 20, height 400, row 3: top 400, bottom 500, so
     * from scrollY 0 it scrolls to 100. Before the first layout the height is 0 and nothing moves.
     */
    private void scrollToRow(int row) {
        int rowHeight = mParams.itemHeight + mParams.verticalSpacing;
        int top = mParams.marginTop + row * rowHeight;
        int bottom = top + mParams.itemHeight;
        int height = getHeight();
        if (height <= 0) {
            return;
        }
        if (top - getScrollY() < mParams.marginTop) {
            scrollTo(0, Math.max(0, top - mParams.marginTop));
        } else if (bottom - getScrollY() > height) {
            scrollTo(0, bottom - height);
        }
    }

    /**
     * Items are measured exactly at the item size; only the loading view gets the parent's specs.
     * The wanted width counts a spacing after every column: 4 columns of 200 with 10 spacing ask
     * for 840.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mParams.loadingView) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(mParams.itemWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(mParams.itemHeight, MeasureSpec.EXACTLY));
            }
        }
        int width = mParams.numColumns * (mParams.itemWidth + mParams.horizontalSpacing);
        int height = mParams.marginTop + mParams.rowsEachScreen * (mParams.itemHeight + mParams.verticalSpacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Position i goes to column i % cols and row i / cols, so i = 5 with 4 columns is column 1,
     * row 1. The loading view is centred horizontally one row below the last row.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = mParams.numColumns;
        for (int i = 0; i < mItems.size(); i++) {
            int left = getPaddingLeft() + (i % cols) * (mParams.itemWidth + mParams.horizontalSpacing);
            int top = mParams.marginTop + (i / cols) * (mParams.itemHeight + mParams.verticalSpacing);
            mItems.get(i).layout(left, top, left + mParams.itemWidth, top + mParams.itemHeight);
        }
        View loading = mParams.loadingView;
        if (loading != null && loading.getParent() == this) {
            int top = mParams.marginTop + getRowsCount() * (mParams.itemHeight + mParams.verticalSpacing);
            int left = (r - l - loading.getMeasuredWidth()) / 2;
            loading.layout(left, top, left + loading.getMeasuredWidth(), top + loading.getMeasuredHeight());
        }
    }

    /**
     * Drawn after the children so the thumb sits on top, and skipped when the bar is off, no
     * drawable is set, every row fits one screen or there are no rows.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int rows = getRowsCount();
        int total = mTotalCount4ScrollBar > 0 ? mTotalCount4ScrollBar : Math.max(mTotalDataSize, mItems.size());
        int totalRows = (total + mParams.numColumns - 1) / mParams.numColumns;
        if (!mShowBar || mParams.scrollThumbBg == 0 || totalRows <= mParams.rowsEachScreen || rows == 0) {
            return;
        }
        Drawable thumb = getResources().getDrawable(mParams.scrollThumbBg);
        int height = getHeight();
        // Height 600, 3 rows a screen, 12 total rows give a 150 thumb, unless minThumbHeight is
        // larger.
        int thumbHeight = Math.max(mParams.minThumbHeight, height * mParams.rowsEachScreen / totalRows);
        int row = Math.max(0, mFocusedPosition) / mParams.numColumns;
        // getScrollY keeps the thumb fixed on screen while the canvas is scrolled; focused row 11
        // of 12 gives scrollY + 450 * 11 / 11 = scrollY + 450. No focus (-1) counts as row 0.
        int top = getScrollY() + (height - thumbHeight) * row / Math.max(1, totalRows - 1);
        int right = getWidth() - mParams.scrollBarMarginRight;
        thumb.setBounds(right - mParams.scrollBarWidth, top, right, top + thumbHeight);
        thumb.draw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Marks the adapter's loads as cancelled; its reloadBitmap clears that mark again.
        if (mAdapter != null) {
            mAdapter.onCancelAllTasks();
        }
    }
}
