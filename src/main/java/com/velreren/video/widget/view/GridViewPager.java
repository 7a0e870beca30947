/*
 * Cuts one data list into pages of mNumColumn x mNumRow items, each page a DrawingOrderGridView
 * inside this ViewPager. Set columns, rows, sizes and the adapter class first: newPage reads them
 * when it builds a grid, and reused grids keep their first settings. setDataSource rebuilds the
 * pages through buildPages and installs a PagesAdapter over mChildViews; updateDataSource
 * refreshes them in place. Each page adapter is made by reflection and fed its own slice; clicks
 * and selections from every grid go to one IPageViewListener, and page turns to a
 * PageViewListener.
 */
package com.velreren.video.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.velreren.video.widget.IPageViewListener;
import com.velreren.video.widget.adapter.ViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of item grids: the data source is cut into pages of columns x rows items, each page a
 * DrawingOrderGridView with its own instance of the grid adapter class.
 */
public class GridViewPager<T> extends ViewPager {
    /** Hears the pager become focusable (it has items) or not. */
    public interface OnFocusableChangeListener {
        void onFocusableChange(boolean focusable);
    }

    /**
     * Both are kept at 1 or more by their setters, so the page size is never 0 and getPageCount
     * never divides by zero.
     */
    private int mNumColumn = 1;
    private int mNumRow = 1;
    private Class<?> mAdapterClass;
    private ViewAdapter<T> mGridAdapter;
    private int mItemWidth;
    private int mItemHeight;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mItemBgResId;
    /**
     * Counts only while mZoomEnabled is true; getZoomRatio reports 1 otherwise.
     */
    private float mZoomRatio = 1f;
    private boolean mZoomEnabled = true;
    /**
     * Last known item position within a page, set by setPagePosition and by selection events, and
     * returned when the current grid has no selection.
     */
    private int mPagePosition;
    private List<T> mDataSource = new ArrayList<T>();
    /**
     * One grid per page, in page order; PagesAdapter serves these directly, so its count equals
     * the page count after each buildPages.
     */
    private final ArrayList<DrawingOrderGridView> mChildViews = new ArrayList<DrawingOrderGridView>();
    private IPageViewListener mPageViewListener;
    private PageViewListener mPageChangeListener;
    private OnFocusableChangeListener mFocusableListener;

    public GridViewPager(Context context) {
        super(context);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumn(int numColumn) {
        mNumColumn = Math.max(1, numColumn);
    }

    public void setNumRow(int numRow) {
        mNumRow = Math.max(1, numRow);
    }

    public void setGridAdapter(Class<?> adapterClass) {
        mAdapterClass = adapterClass;
        mGridAdapter = null;
    }

    /** Pages get adapters of this one's class; this one holds the whole data source. */
    public void setGridAdapter(ViewAdapter<T> adapter) {
        mAdapterClass = adapter.getClass();
        mGridAdapter = adapter;
    }

    /** dims: item width, item height and the extra (spacing or zoom) size. */
    public void setItemDimens(int[] dims, int itemBgResId, float zoomRatio, boolean innerBackground) {
        // Only the first two entries are required; a third becomes the vertical spacing, which is
        // 0 when it is absent. Horizontal spacing keeps its earlier value.
        mItemWidth = dims[0];
        mItemHeight = dims[1];
        mVerticalSpacing = dims.length > 2 ? dims[2] : 0;
        mItemBgResId = itemBgResId;
        mZoomRatio = zoomRatio;
    }

    /**
     * This overload also sets horizontal spacing and the gap between pages, which setPageMargin
     * applies to the pager at once.
     */
    public void setItemDimens(int[] dims, int verticalSpacing, int horizontalSpacing, int pageMargin) {
        mItemWidth = dims[0];
        mItemHeight = dims[1];
        mVerticalSpacing = verticalSpacing;
        mHorizontalSpacing = horizontalSpacing;
        setPageMargin(pageMargin);
    }

    public void setHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
    }

    public void setZoomEnabled(boolean enabled) {
        mZoomEnabled = enabled;
    }

    public float getZoomRatio() {
        return mZoomEnabled ? mZoomRatio : 1f;
    }

    /** Room a zoomed item needs around the grid. */
    public Rect getContentPadding() {
        // Half of the growth goes to each side: zoom 1.1 and item width 200 give dx = round(0.1 *
        // 200 / 2) = 10; with zoom off both values are 0.
        int dx = Math.round((getZoomRatio() - 1f) * mItemWidth / 2f);
        int dy = Math.round((getZoomRatio() - 1f) * mItemHeight / 2f);
        return new Rect(dx, dy, dx, dy);
    }

    public void setPageViewListener(IPageViewListener listener) {
        mPageViewListener = listener;
    }

    public void setPageViewListener(PageViewListener listener) {
        mPageChangeListener = listener;
    }

    public void setOnFocusableChangeListener(OnFocusableChangeListener listener) {
        mFocusableListener = listener;
    }

    public void setDataSource(List<T> data) {
        // Null becomes an empty list so the later size and subList calls work; the list passed in
        // is kept, not copied.
        mDataSource = data != null ? data : new ArrayList<T>();
        if (mGridAdapter != null) {
            mGridAdapter.notifyDataSetChanged(mDataSource);
        }
        // Pages are built before the pager adapter is installed, so PagesAdapter reports the final
        // page count from its first layout.
        buildPages();
        setAdapter(new PagesAdapter());
    }

    public void updateDataSource(List<T> data) {
        mDataSource = data != null ? data : new ArrayList<T>();
        buildPages();
        // Calls notifyDataSetChanged on the adapter that setDataSource installed, so setDataSource
        // must have run first.
        getAdapter().notifyDataSetChanged();
    }

    public List<T> getDataSourceList() {
        return mDataSource;
    }

    public ArrayList<DrawingOrderGridView> getChildViews() {
        return mChildViews;
    }

    public int getPageCount() {
        int pageSize = mNumColumn * mNumRow;
        // Ceiling division: 11 items at 2 columns by 3 rows (page size 6) give (11 + 5) / 6 = 2
        // pages; an empty list gives 0.
        return (mDataSource.size() + pageSize - 1) / pageSize;
    }

    public ViewAdapter<?> getCurAdapter() {
        int page = getCurrentItem();
        return page >= 0 && page < mChildViews.size() ? (ViewAdapter<?>) mChildViews.get(page).getAdapter() : null;
    }

    public void setSelectedPage(int page) {
        setCurrentItem(page);
    }

    /** Selects the item at position of the current page. */
    public void setPagePosition(int position) {
        mPagePosition = position;
        int page = getCurrentItem();
        if (page >= 0 && page < mChildViews.size()) {
            // The position is stored even when there is no page to apply it to, and
            // getPagePosition falls back to it.
            mChildViews.get(page).setSelection(position);
        }
    }

    public int getPagePosition() {
        int page = getCurrentItem();
        if (page >= 0 && page < mChildViews.size()) {
            int selected = mChildViews.get(page).getSelectedItemPosition();
            if (selected >= 0) {
                return selected;
            }
        }
        return mPagePosition;
    }

    @SuppressWarnings("unchecked")
    private ViewAdapter<T> newPageAdapter() {
        try {
            try {
                // Prefers a constructor taking a Context and falls back to the no-argument one;
                // every other failure, including an exception thrown by the constructor itself,
                // becomes an IllegalStateException.
                return (ViewAdapter<T>) mAdapterClass.getConstructor(Context.class).newInstance(getContext());
            } catch (NoSuchMethodException e) {
                return (ViewAdapter<T>) mAdapterClass.newInstance();
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mAdapterClass, e);
        }
    }

    private void buildPages() {
        // Focusability follows whether there is any data, and the listener hears only actual
        // changes, such as the list going from empty to non-empty.
        if (isFocusable() == mDataSource.isEmpty()) {
            setFocusable(!mDataSource.isEmpty());
            if (mFocusableListener != null) {
                mFocusableListener.onFocusableChange(isFocusable());
            }
        }
        int pageSize = mNumColumn * mNumRow;
        int pages = getPageCount();
        // Surplus grids left over from a longer earlier list are dropped from the end; the rest
        // are reused with their existing adapters.
        while (mChildViews.size() > pages) {
            mChildViews.remove(mChildViews.size() - 1);
        }
        for (int p = 0; p < pages; p++) {
            DrawingOrderGridView grid;
            if (p < mChildViews.size()) {
                grid = mChildViews.get(p);
            } else {
                grid = newPage();
                mChildViews.add(grid);
            }
            int from = p * pageSize;
            // Each page receives a copy of its slice: with page size 6 and 11 items, page 1 gets
            // indexes 6 to 10, five items. Copying keeps later edits to mDataSource from reaching
            // a page adapter through a subList view.
            List<T> part = new ArrayList<T>(mDataSource.subList(from, Math.min(from + pageSize, mDataSource.size())));
            ((ViewAdapter<T>) grid.getAdapter()).notifyDataSetChanged(part, p, this);
        }
    }

    private DrawingOrderGridView newPage() {
        DrawingOrderGridView grid = new DrawingOrderGridView(getContext());
        grid.setNumColumns(mNumColumn);
        grid.setHorizontalSpacing(mHorizontalSpacing);
        grid.setVerticalSpacing(mVerticalSpacing);
        if (mItemWidth > 0) {
            grid.setColumnWidth(mItemWidth);
        }
        if (mItemBgResId != 0) {
            grid.setSelector(mItemBgResId);
        }
        grid.setAdapter(newPageAdapter());
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mPageViewListener != null) {
                    mPageViewListener.onItemClick(parent, view, position, id);
                }
            }
        });
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection on any page updates mPagePosition, so it keeps the latest selected
                // grid item.
                mPagePosition = position;
                if (mPageViewListener != null) {
                    mPageViewListener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return grid;
    }

    private class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mChildViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            DrawingOrderGridView grid = mChildViews.get(position);
            // A grid that already has a parent is not added again, since a view can have only one
            // parent.
            if (grid.getParent() == null) {
                container.addView(grid);
            }
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The grid stays in mChildViews, so instantiateItem can attach it again later.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged remove and re-instantiate every page, so
            // grids refreshed by buildPages are shown again.
            return POSITION_NONE;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // ViewPager calls this repeatedly, so a page is reported once per change: the page's
            // adapter hears first, then the listener receives the page count and index. Page
            // changes go unrecorded while no PageViewListener is set.
            if (mPageChangeListener != null && position != mLastPage) {
                mLastPage = position;
                ((ViewAdapter<?>) mChildViews.get(position).getAdapter()).onPageSelected(position);
                mPageChangeListener.onPageChange(getCount(), position);
            }
        }
    }

    /**
     * Starts at 0, so page 0 shown first triggers no report; the first report comes when the pager
     * moves to another page.
     */
    private int mLastPage = 0;
}
