package com.velreren.video.ui.home.widget;

import android.graphics.Bitmap;

import com.velreren.video.ui.home.widget.extrude.ExtrudeAdapterListener;

/** Shows each picture the adapter has ready in its slide view. */
class SlideExtrudeListener implements ExtrudeAdapterListener {
    final QSlideImageView view;

    SlideExtrudeListener(QSlideImageView view) {
        this.view = view;
    }

    @Override
    public void onDataChanged() {
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        view.updateImage(bitmap);
    }
}
