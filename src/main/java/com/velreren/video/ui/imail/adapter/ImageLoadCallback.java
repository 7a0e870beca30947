/*
 * Passes the image provider's answers to the vertical adapter: a success gives the request's URL
 * and cookie with the bitmap, and a failure gives the request with its exception.
 */
package com.velreren.video.ui.imail.adapter;

import android.graphics.Bitmap;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;

/** Hands a cover load's outcome to the adapter. */
class ImageLoadCallback implements IImageCallback {
	private final IMailBaseVerticalAdapter<?> adapter;

	ImageLoadCallback(IMailBaseVerticalAdapter<?> adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		adapter.onBitmapLoaded(request.getUrl(), bitmap, request.getCookie());
	}

	@Override
	public void onFailure(ImageRequest request, Exception exception) {
		adapter.onRequestFailed(request, exception);
	}
}
