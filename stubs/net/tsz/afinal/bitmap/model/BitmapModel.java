// Stand-in for the afinal image library: a pooled bitmap.
package net.tsz.afinal.bitmap.model;

import android.graphics.Bitmap;

public class BitmapModel {
	private final Bitmap mBitmap;

	public BitmapModel(Bitmap bitmap) {
		mBitmap = bitmap;
	}

	public Bitmap getBitmap() {
		return mBitmap;
	}
}
