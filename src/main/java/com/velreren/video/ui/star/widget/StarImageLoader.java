/*
 * Starts a load through the shared image provider, using a one-off callback object that remembers
 * the target view and a handler. The bitmap is then set by a task posted to that handler, so the
 * view is only touched on the handler's thread.
 */
package com.velreren.video.ui.star.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;

/** Loads a picture into an image view; the view keeps what it shows when the load fails. */
public class StarImageLoader implements IImageCallback {
    private final ImageView imageView;
    private final Handler handler;

    private StarImageLoader(ImageView imageView, Handler handler) {
        this.imageView = imageView;
        this.handler = handler;
    }

    public static void loadImage(ImageView imageView, String url, Handler handler) {
        // A null or empty url starts no load at all and leaves the view as it is.
        if (url != null && url.length() > 0) {
            ImageProviderApi.getImageProvider().loadImage(new ImageRequest(url), new StarImageLoader(imageView, handler));
        }
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        handler.post(new BitmapSetTask(this, imageView, bitmap));
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
    }
}
