package com.velreren.video.project.configs.haier.common.listener;

import android.graphics.Bitmap;

/**
 * Told the blurred background of the album a gallery page shows; called off the UI thread.
 */
public interface BackgroundChangedListener {
	void OnSuccess(String vrsTvId, Bitmap bitmap);
}
