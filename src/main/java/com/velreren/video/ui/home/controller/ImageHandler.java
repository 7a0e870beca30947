/*
 * Loads a tile's picture through the shared image provider and writes it into the tile's
 * CuteImageView. It then tells a listener, which by default is the owning controller. Each load
 * replaces the current url. Answers arrive later on the controller's main-thread handler and are
 * applied only if their url is still current, so a tile reused for another item never shows a
 * stale picture. Memory trimming recycles the current picture's bitmap, and restoring it loads the
 * same url again.
 */
package com.velreren.video.ui.home.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.utils.StringUtils2;

/**
 * Loads a tile's picture into its image, cut to the tile's crop, and drops answers that come
 * after the tile has moved on to another picture.
 */
public class ImageHandler {

    /**
     * Copied into each request when set: scale type, corner radius and target width and height.
     */
    public static class ImageCropModel {
        public ImageRequest.ScaleType cropType;
        public int radius;
        public int width;
        public int height;
    }

    /** Told of each picture that has loaded (with it) or failed (null). */
    public interface IImageChanngeListener {
        void onImageChannge(ImageHoder holder, boolean isSet);
    }

    public static class ImageHoder {
        private final String url;
        private final Drawable drawable;

        ImageHoder(String url, Drawable drawable) {
            this.url = url;
            this.drawable = drawable;
        }

        public String getRequestUrl() {
            return url;
        }

        public Drawable getDrawble() {
            return drawable;
        }
    }

    private final BaseViewController controller;
    private IImageChanngeListener listener;
    private CuteImageView imageView;
    private ImageCropModel crop;
    /**
     * The url the tile wants now; each callback compares its own url against it before touching
     * the view.
     */
    private String currentUrl;

    public ImageHandler(BaseViewController controller) {
        this.controller = controller;
        // The controller hears results unless setImageChanngeListener replaces it; a null listener
        // is skipped.
        this.listener = controller;
    }

    public void setImageChanngeListener(IImageChanngeListener listener) {
        this.listener = listener;
    }

    public String getTag() {
        return currentUrl;
    }

    public boolean isImageInFile(String url) {
        return ImageProviderApi.getImageProvider().getLocalPath(url) != null;
    }

    public void onLowMemory() {
        // With nothing loaded there is nothing to recycle.
        if (currentUrl != null) {
            ImageProviderApi.getImageProvider().recycleBitmap(currentUrl);
        }
    }

    public void onRestoreMemory() {
        // Reloads the current url, which goes through the usual path. A null or empty url does
        // nothing.
        load(currentUrl);
    }

    public void setImageView(CuteImageView imageView) {
        this.imageView = imageView;
    }

    public void setCrop(ImageCropModel crop) {
        this.crop = crop;
    }

    public void load(final String url) {
        // Set before the empty check, so an empty url still makes pending answers stale. For
        // example, after load("a") then load(null), the answer for "a" finds null current and is
        // dropped.
        currentUrl = url;
        if (StringUtils2.isEmpty(url)) {
            return;
        }
        ImageRequest request = new ImageRequest(url);
        if (crop != null) {
            request.setScaleType(crop.cropType);
            request.setRadius(crop.radius);
            request.setTargetWidth(crop.width);
            request.setTargetHeight(crop.height);
        }
        ImageProviderApi.getImageProvider().loadImage(request, new IImageCallback() {
            @Override
            public void onSuccess(ImageRequest req, final Bitmap bitmap) {
                // Posting through the controller's handler puts the result on the main thread, and
                // destroy() removes posts that have not run yet.
                controller.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A newer load has changed currentUrl, so this older answer is ignored.
                        if (url.equals(currentUrl)) {
                            if (imageView != null) {
                                imageView.setBitmap(bitmap);
                            }
                            if (listener != null) {
                                listener.onImageChannge(new ImageHoder(url, new BitmapDrawable(bitmap)), true);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFailure(ImageRequest req, Exception e) {
                controller.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failure only notifies, with a null holder; the view keeps what it
                        // shows, placeholder or old picture.
                        if (url.equals(currentUrl) && listener != null) {
                            listener.onImageChannge(null, false);
                        }
                    }
                });
            }
        });
    }
}
