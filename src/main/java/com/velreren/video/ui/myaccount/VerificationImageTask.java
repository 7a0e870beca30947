package com.velreren.video.ui.myaccount;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the verification picture off the UI thread and shows it; the old picture is released.
 * A failed download leaves the picture empty, and a click may fetch it again.
 */
class VerificationImageTask implements Runnable {
	private final ActivateActivity activity;
	private final String url;
	private final Bitmap oldBitmap;

	VerificationImageTask(ActivateActivity activity, String url, Bitmap oldBitmap) {
		this.activity = activity;
		this.url = url;
		this.oldBitmap = oldBitmap;
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			InputStream in = new URL(url).openStream();
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (Exception e) {
			bitmap = null;
		}
		final Bitmap image = bitmap;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.verificationBitmap = image;
				activity.refreshImage.setImageBitmap(image);
				activity.progressBar.setVisibility(View.GONE);
				activity.canRefresh = true;
				if (oldBitmap != null && oldBitmap != image) {
					oldBitmap.recycle();
				}
			}
		});
	}
}
