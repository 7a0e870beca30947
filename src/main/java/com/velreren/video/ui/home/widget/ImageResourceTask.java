package com.velreren.video.ui.home.widget;

import android.graphics.Bitmap;

import com.velreren.video.widget.metro.utils.BitmapUtils;

/**
 * Decodes the image resource off the UI thread and sets it on the view from the UI thread.
 */
class ImageResourceTask implements Runnable {
    final QAsyncImageView view;
    final int resId;

    ImageResourceTask(QAsyncImageView view, int resId) {
        this.view = view;
        this.resId = resId;
    }

    @Override
    public void run() {
        final Bitmap bitmap = BitmapUtils.decodeResource(view.getContext(), resId);
        view.post(new Runnable() {
            @Override
            public void run() {
                view.setImageBitmap(bitmap);
            }
        });
    }
}
