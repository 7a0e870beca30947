/*
 * Builds a tile from a CloudView style and fills its "text" and "image" elements. The image
 * element is handed to the controller's ImageHandler, which loads the item's picture into it using
 * the crop set here. setData shows the placeholder first, then starts the load. Only the
 * two-argument and four-argument constructors call initViews. The one-argument constructor leaves
 * the text and image fields null.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.velreren.video.cloudui.CloudView;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.ui.home.request.model.AppStoreItem;

/**
 * A tile drawn by a CloudView from an item style json: its "text" shows the item's name and its
 * "image" the item's picture (the placeholder until it has loaded).
 */
public class CloudViewController extends BaseViewController {
    protected CloudView mCloudView;
    protected CuteTextView mTextView;
    protected CuteImageView mImageView;

    public CloudViewController(Context context) {
        super(context);
        // The CloudView must exist before initViews, which sets its style and looks up its
        // elements.
        mCloudView = new CloudView(context);
    }

    public CloudViewController(Context context, String style) {
        this(context);
        initViews(style);
    }

    /** Its picture is loaded at width x height. */
    public CloudViewController(Context context, String style, int width, int height) {
        this(context, style);
        // Without a crop, ImageHandler requests the picture with no target size or scale type.
        ImageHandler.ImageCropModel crop = new ImageHandler.ImageCropModel();
        crop.width = width;
        crop.height = height;
        mImageHandler.setCrop(crop);
    }

    protected void initViews(String style) {
        mCloudView.setStyle(style);
        mTextView = mCloudView.getTextView("text");
        mImageView = mCloudView.getImageView("image");
        // Wires the loader to this view, so a successful load writes its bitmap straight into the
        // tile.
        mImageHandler.setImageView(mImageView);
    }

    @Override
    public View getView() {
        return mCloudView;
    }

    @Override
    public void setText(String text) {
        // Null when the one-argument constructor was used and initViews never ran.
        if (mTextView != null) {
            mTextView.setText(text);
        }
    }

    @Override
    public void setDefault(Drawable drawable, int resId) {
        super.setDefault(drawable, resId);
        showDefault();
    }

    private void showDefault() {
        if (mImageView != null) {
            // A drawable beats a resource id. An id of 0 counts as none, so with neither set the
            // image is cleared to null.
            mImageView.setDrawable(mDefaultDrawable != null ? mDefaultDrawable
                    : mDefaultResId != 0 ? getDrawable(mDefaultResId) : null);
        }
    }

    @Override
    public void setData(AppStoreItem data) {
        super.setData(data);
        // Shows the placeholder right away so the previous item's picture is not left up while the
        // new one loads.
        showDefault();
        // A null item still calls load, with null. That resets the handler's current url, so a
        // late answer for the old picture is dropped.
        mImageHandler.load(data == null ? null : data.getImageUrl());
    }
}
