package com.velreren.video.ui.home.widget.extrude;

import android.graphics.Bitmap;

import com.velreren.video.ui.home.request.model.AppStoreItem;

/**
 * The item an image was asked for: once the picture is there it becomes the adapter's current
 * item, its view shows the picture and the timer runs on.
 */
class ImageRequestCallback {
    final QExtrudeViewAdapter adapter;
    final AppStoreItem model;
    final boolean switched;
    final int position;

    ImageRequestCallback(QExtrudeViewAdapter adapter, AppStoreItem model, boolean switched) {
        this.adapter = adapter;
        this.model = model;
        this.switched = switched;
        this.position = adapter.position;
    }

    void onImageLoaded(String url, Bitmap bitmap) {
        adapter.currentModel = model;
        adapter.lastImageUrl = url;
        if (adapter.listener != null) {
            adapter.listener.onImageDownload(position, bitmap, switched);
        }
        if (!adapter.paused) {
            adapter.startTimer();
        }
    }
}
