package com.velreren.video.albumlist3.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a VerticalGridView: holds the data list and the default bitmap; the subclass loads
 * and recycles the item images.
 */
public abstract class ViewAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected List<T> mDataList = new ArrayList<T>();
    protected Bitmap mDefaultBitmap;
    protected boolean mIsCanceled = false;

    public ViewAdapter(Context context) {
        mContext = context;
        int resId = getDefaultBitmap();
        if (resId != 0) {
            mDefaultBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        }
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return position >= 0 && position < getCount() ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void notifyDataSetChanged(List<T> list) {
        mDataList = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        mIsCanceled = false;
        notifyDataSetChanged();
    }

    public void notifyDataSetInvalidated(List<T> list) {
        mDataList = list != null ? new ArrayList<T>(list) : new ArrayList<T>();
        mIsCanceled = false;
        notifyDataSetInvalidated();
    }

    /** Stops image loading; the grid calls it when it leaves the screen. */
    public void onCancelAllTasks() {
        mIsCanceled = true;
    }

    /** Frees the image of one position, for the grid's recycle calls. */
    public void recycleBitmap(int position) {
        recycleBitmap(getImageUrlByPos(position));
    }

    /** Loads the image of one position again into its view, after a recycle. */
    public void reloadBitmap(View convertView, int position) {
        mIsCanceled = false;
        loadBitmap(convertView, getImageUrlByPos(position), position);
    }

    protected void start3Fadein(View view, float from, float to, int duration) {
        if (view != null) {
            ObjectAnimator.ofFloat(view, "alpha", from, to).setDuration(duration).start();
        }
    }

    protected void start3Fadein(View view) {
        start3Fadein(view, 0.3f, 1f, 300);
    }

    protected abstract void recycleBitmap(String bitmapUrl);

    protected abstract void loadBitmap(View convertView, String url, int position);

    protected abstract boolean isShowingDefault(View convertView);

    protected abstract void showDefaultBitmap(int position, View convertView);

    protected abstract int getDefaultBitmap();

    protected abstract String getImageUrlByPos(int position);
}
