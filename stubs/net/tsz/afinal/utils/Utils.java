// Stand-in for the afinal image library: bitmap helpers.
package net.tsz.afinal.utils;

import android.graphics.Bitmap;

public class Utils {
	/** The bytes the bitmap takes; 0 for none. */
	public static int getBitmapSize(Bitmap bitmap) {
		return bitmap == null ? 0 : bitmap.getByteCount();
	}
}
