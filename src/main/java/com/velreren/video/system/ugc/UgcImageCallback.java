/*
 * Receives the image loader's result for the cast picture. On success it moves to the UI thread,
 * shows the bitmap and hides the loading text; on failure it logs a reason and hands over to the
 * activity.
 */
package com.velreren.video.system.ugc;

import android.graphics.Bitmap;
import android.view.View;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.utils.LogUtils;

/** Shows the cast picture once loaded; a failed load shows the error. */
class UgcImageCallback implements IImageCallback {
	private final UgcScreenActivity activity;

	UgcImageCallback(UgcScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.imageView.setImageBitmap(bitmap);
				// Cancels a delayed loading text that is still pending; otherwise it could appear
				// over a picture already shown.
				activity.progressBar.removeCallbacks(activity.pendingLoading);
				activity.progressBar.setVisibility(View.GONE);
				// The elapsed time in ms is measured from the activity's loadTimestamp.
				LogUtils.d("UgcScreenActivity", "picture ", activity.fileId, " shown after ",
						System.currentTimeMillis() - activity.loadTimestamp, " ms");
			}
		});
	}

	@Override
	public void onFailure(ImageRequest request, Exception exception) {
		// Unlike onSuccess, this does not switch threads, so it runs on whichever thread the
		// loader calls back on.
		UgcScreenHelper.reportError("pic_load_failed");
		activity.showError();
	}
}
