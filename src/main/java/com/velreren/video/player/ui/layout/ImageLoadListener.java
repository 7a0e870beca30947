/*
 * Image callback for the pause ad: on success it posts to a handler, the given one or else the
 * overlay's, which sets the bitmap and shows the pause ad views only if the ad is not hidden and
 * has an item. Failure does nothing.
 */
package com.velreren.video.player.ui.layout;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;

/**
 * The pause ad's image is loaded: it is shown in its view, and the pause ad appears unless it was
 * hidden meanwhile.
 */
class ImageLoadListener implements IImageCallback {
    private final AdControllerOverlay mOverlay;
    private final Handler mHandler;
    private final ImageView mView;

    ImageLoadListener(AdControllerOverlay overlay, Handler handler, ImageView view) {
        mOverlay = overlay;
        mHandler = handler != null ? handler : overlay.handler;
        mView = view;
    }

    @Override
    public void onSuccess(ImageRequest request, final Bitmap bitmap) {
        // View changes run on the handler's thread rather than the callback's.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mView.setImageBitmap(bitmap);
                if (!mOverlay.adHidden && mOverlay.adItem != null) {
                    mOverlay.showPauseAdViews();
                }
            }
        });
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }
}
