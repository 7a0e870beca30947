package com.velreren.video.project.configs.haier.common.utils;

import android.graphics.Bitmap;

public class BlurUtils {
	private static final int RADIUS = 8;

	/**
	 * Blurs the width x height part of the bitmap whose top left corner is (x, y); the part is cut
	 * to what lies inside the bitmap. Returns a new bitmap of the part.
	 */
	public static Bitmap blur(Bitmap source, int width, int height, int x, int y) {
		x = Math.max(0, Math.min(x, source.getWidth() - 1));
		y = Math.max(0, Math.min(y, source.getHeight() - 1));
		int w = Math.max(1, Math.min(width, source.getWidth() - x));
		int h = Math.max(1, Math.min(height, source.getHeight() - y));
		int[] pixels = new int[w * h];
		source.getPixels(pixels, 0, w, x, y, w, h);
		int[] temp = new int[w * h];
		boxBlur(pixels, temp, w, h, true);
		boxBlur(temp, pixels, w, h, false);
		return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	/** One pass of a box blur, along the rows or along the columns. */
	private static void boxBlur(int[] in, int[] out, int w, int h, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;
		for (int line = 0; line < lines; line++) {
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
					int p = horizontal ? in[line * w + k] : in[k * w + line];
					a += p >>> 24;
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					n++;
				}
				int index = horizontal ? line * w + i : i * w + line;
				out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
			}
		}
	}
}
