/*
 * Combines three things: a drawing order that puts the selected row last, worked out as in
 * DrawingOrderGridView; a scroll listener that turns the first visible row into a page number and
 * reports it to a PageViewListener only when it changes; and setDataSource, which creates an
 * adapter by reflection, hands it the data and installs it.
 */
package com.velreren.video.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.velreren.video.widget.adapter.ViewAdapter;

import java.util.List;

/**
 * List whose selected item is drawn last (over its neighbours), filled from a data source through
 * an adapter of the given class; tells a listener when it scrolls to another screenful (page).
 */
public class DrawingOrderListView<T> extends ListView {
    private PageViewListener mPageViewListener;
    /**
     * Starts at -1, so the first scroll callback with rows on screen always reports.
     */
    private int mLastPage = -1;

    public DrawingOrderListView(Context context) {
        super(context);
        init();
    }

    public DrawingOrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setChildrenDrawingOrderEnabled(true);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Nothing is reported while no rows are visible, which also avoids dividing by
                // zero, or while no listener is set.
                if (visible <= 0 || mPageViewListener == null) {
                    return;
                }
                // The page is the number of whole screenfuls before the first visible row, and the
                // count rounds up: first 10, visible 5, total 12 gives page 2 of (12 + 4) / 5 = 3.
                int page = first / visible;
                if (page != mLastPage) {
                    mLastPage = page;
                    mPageViewListener.onPageChange((total + visible - 1) / visible, page);
                }
            }
        });
    }

    public void setPageViewListener(PageViewListener listener) {
        mPageViewListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setDataSource(List<T> data, Class<?> adapterClass) {
        ViewAdapter<T> adapter;
        try {
            // The adapter class needs a public constructor that takes only a Context; any
            // reflection failure becomes an IllegalStateException that carries the cause.
            adapter = (ViewAdapter<T>) adapterClass.getConstructor(Context.class).newInstance(getContext());
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + adapterClass, e);
        }
        // The data is handed to the adapter before the adapter is attached to the list.
        adapter.notifyDataSetChanged(data);
        setAdapter(adapter);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) {
            return i;
        }
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }
}
