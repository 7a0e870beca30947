package com.velreren.video.widget.adapter;

import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of one page of a paged list (GridViewPager, DrawingOrderListView): gets its part of the
 * data and hears when its page is selected or scrolled.
 */
public abstract class ViewAdapter<T> extends BaseAdapter {
    protected List<T> mDataSource = new ArrayList<T>();

    public ViewAdapter() {
    }

    public void notifyDataSetChanged(List<T> list) {
        mDataSource = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /** The data of page position of the pager viewGroup. */
    public void notifyDataSetChanged(List<T> list, int position, ViewGroup viewGroup) {
        notifyDataSetChanged(list);
    }

    public List<T> getDataSource() {
        return mDataSource;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onPageSelected(int position) {
    }

    public void onStartScroll() {
    }

    public void onCompleteScroll() {
    }
}
