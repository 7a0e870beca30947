package com.velreren.video.ui.home.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.HomeItemModel;

import java.util.List;

/**
 * Drives one home tile: makes its view, shows an item's data in it and keeps the item as the
 * view's tag, which the page's click hands to the item.
 */
public abstract class BaseViewController implements ImageHandler.IImageChanngeListener {
    protected Context mContext;
    protected ImageHandler mImageHandler;
    private Activity activity;
    protected AppStoreItem mData;
    protected Drawable mDefaultDrawable;
    protected int mDefaultResId;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseViewController(Context context) {
        this.mContext = context;
        mImageHandler = new ImageHandler(this);
    }

    public abstract View getView();

    public void setData(AppStoreItem data) {
        mData = data;
        getView().setTag(data);
    }

    /** A carousel or running-man item is shown as any other tile's data. */
    public void setData(HomeItemModel data) {
        setData((AppStoreItem) data);
    }

    public AppStoreItem getData() {
        return mData;
    }

    /** The placeholder shown until the item's own image has loaded. */
    public void setDefault(Drawable drawable, int resId) {
        mDefaultDrawable = drawable;
        mDefaultResId = resId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onClick() {
    }

    /** For a tile that shows several items in turn. */
    public void setDatas(List<AppStoreItem> list) {
    }

    public void setText(String text) {
    }

    public void setImageUrl(String url) {
        mImageHandler.load(url);
    }

    @Override
    public void onImageChannge(ImageHandler.ImageHoder holder, boolean isSet) {
    }

    public void onLowMemory() {
    }

    public void onRestoreMemory() {
    }

    public void destroy() {
        activity = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void postOnMainThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    protected Drawable getDrawable(int resId) {
        return mContext.getResources().getDrawable(resId);
    }

    protected String getString(int resId) {
        return mContext.getString(resId);
    }

    protected int getDimension(int resId) {
        return (int) mContext.getResources().getDimension(resId);
    }

    protected String getString2(int resId) {
        return mContext.getString(resId);
    }

    /** Opens the system settings screen of the action. */
    protected void openSetting(String action) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
