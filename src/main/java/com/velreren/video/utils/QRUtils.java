package com.velreren.video.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** QR code pictures of a text. */
public class QRUtils {
	// 异步生成的二维码边长(像素)
	private static final int ASYNC_QR_SIZE = 400;

	/** Receives a QR code made by createQRImageAsync, on the thread that made it. */
	public interface OnQRImageCompletedListener {
		void onQRImageCompleted(Bitmap bitmap);
	}

	/** Makes the QR code of the content on a background thread; the listener gets null on failure. */
	public static void createQRImageAsync(final String content, final OnQRImageCompletedListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				listener.onQRImageCompleted(createQRImage(content, ASYNC_QR_SIZE, ASYNC_QR_SIZE));
			}
		}, "QRUtils").start();
	}

	/** A width x height QR code of the content, black on white; null when it cannot be made. */
	public static Bitmap createQRImage(String content, int width, int height) {
		if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
			return null;
		}
		try {
			BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
			int[] pixels = new int[width * height];
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
				}
			}
			return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
		} catch (WriterException e) {
			return null;
		}
	}
}
