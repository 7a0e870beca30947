// Stand-in for the image provider library: the loader's interface.
package com.velreren.imageprovider.base;

import android.content.Context;
import android.graphics.Bitmap;

public interface IImageProvider {
	void initialize(Context context);

	void setDecodeConfig(Bitmap.Config config);

	void loadImage(ImageRequest request, IImageCallback callback);

	void loadImagePriority(ImageRequest request, IImageCallback callback);

	void loadImageFromWeb(ImageRequest request, IImageCallback callback);

	String getLocalPath(String url);

	void recycleBitmap(String url);

	void stopTask(String url);

	void stopAllTasks();
}
