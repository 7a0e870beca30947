// Stand-in for the image provider library: the callback a load reports to.
package com.velreren.imageprovider.base;

import android.graphics.Bitmap;

public interface IImageCallback {
	void onSuccess(ImageRequest request, Bitmap bitmap);

	void onFailure(ImageRequest request, Exception exception);
}
