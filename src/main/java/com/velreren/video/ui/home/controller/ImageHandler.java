package com.velreren.video.ui.home.controller;

import android.graphics.Bitmap;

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

    public static class ImageCropModel {
        public ImageRequest.ScaleType cropType;
        public int radius;
        public int width;
        public int height;
    }

    private final BaseViewController controller;
    private CuteImageView imageView;
    private ImageCropModel crop;
    private String currentUrl;

    public ImageHandler(BaseViewController controller) {
        this.controller = controller;
    }

    public void setImageView(CuteImageView imageView) {
        this.imageView = imageView;
    }

    public void setCrop(ImageCropModel crop) {
        this.crop = crop;
    }

    public void load(final String url) {
        currentUrl = url;
        if (imageView == null || StringUtils2.isEmpty(url)) {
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
                controller.postOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(currentUrl)) {
                            imageView.setBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onFailure(ImageRequest req, Exception e) {
            }
        });
    }
}
