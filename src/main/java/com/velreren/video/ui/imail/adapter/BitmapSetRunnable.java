/*
 * When run, it sets an already decoded cover bitmap on the icon view of one row's holder, with no
 * check of the row.
 */
package com.velreren.video.ui.imail.adapter;

import android.graphics.Bitmap;

/** Puts a loaded cover into its row. */
class BitmapSetRunnable implements Runnable {
	private final Bitmap bitmap;
	private final ViewHolder holder;

	BitmapSetRunnable(IMailVerticalAdapter adapter, Bitmap bitmap, ViewHolder holder) {
		this.bitmap = bitmap;
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.icon.setImageBitmap(bitmap);
	}
}
