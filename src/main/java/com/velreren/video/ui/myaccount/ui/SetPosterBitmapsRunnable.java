/*
 * Sets four ready bitmaps on the VIP panel's icon views, so it has to run on the UI thread.
 */
package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;

/** Puts the four tilted posters into the VIP list. */
class SetPosterBitmapsRunnable implements Runnable {
	private final MyCenterFragment fragment;
	private final Bitmap bitmap1, bitmap2, bitmap3, bitmap4;

	SetPosterBitmapsRunnable(MyCenterFragment fragment, Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3,
			Bitmap bitmap4) {
		this.fragment = fragment;
		this.bitmap1 = bitmap1;
		this.bitmap2 = bitmap2;
		this.bitmap3 = bitmap3;
		this.bitmap4 = bitmap4;
	}

	@Override
	public void run() {
		// bitmap1 to bitmap4 go to the VIP, rights, phone-login and logout icons in that order.
		fragment.vipIcon.setImageBitmap(bitmap1);
		fragment.rightsIcon.setImageBitmap(bitmap2);
		fragment.phoneLoginIcon.setImageBitmap(bitmap3);
		fragment.logoutIcon.setImageBitmap(bitmap4);
	}
}
