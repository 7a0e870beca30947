package com.velreren.video.ui.home.widget.extrude;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;

/** Hands the image provider's answer to the request's item on the UI thread. */
class ImageLoadCallback implements IImageCallback {
    final QExtrudeViewAdapter adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    ImageLoadCallback(QExtrudeViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ((ImageRequestCallback) request.getCookie()).onImageLoaded(request.getUrl(), bitmap);
            }
        });
    }

    /** The picture stays as it was; the timer goes on to the next item. */
    @Override
    public void onFailure(ImageRequest request, Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!adapter.paused) {
                    adapter.startTimer();
                }
            }
        });
    }
}
