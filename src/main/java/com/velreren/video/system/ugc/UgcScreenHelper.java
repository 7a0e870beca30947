package com.velreren.video.system.ugc;

import android.app.Activity;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.velreren.multiscreen.sync.MultiFileEvent;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.system.ugc.model.UgcMultiFileModel;
import com.velreren.video.utils.LogUtils;

/** Sizes, keys and the picture description of the photo casting screen. */
public class UgcScreenHelper {

	static PointF getScreenSize(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		return new PointF(metrics.widthPixels, metrics.heightPixels);
	}

	/** The phone moves and zooms the picture, so the remote's arrows and OK are taken here. */
	static boolean interceptKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			return true;
		default:
			return false;
		}
	}

	static void reportError(String reason) {
		LogUtils.e("UgcScreenActivity", "cast failed: ", reason);
	}

	/** The picture a phone cast, or null when it names no file. */
	public static UgcMultiFileModel parseFileModel(MultiFileEvent event) {
		if (event.getFileUrl() == null || event.getFileUrl().length() == 0) {
			return null;
		}
		UgcMultiFileModel model = new UgcMultiFileModel();
		model.setFileId(event.getFileId());
		model.setFileName(event.getFileName());
		model.setFileUrl(event.getFileUrl());
		model.setFileWidth(event.getFileWidth());
		model.setFileHeight(event.getFileHeight());
		// The phone's screen scales what the phone moves onto this screen.
		model.setScreenWidth(MultiScreenManager.getInstance().getPhoneWidth());
		model.setScreenHeight(MultiScreenManager.getInstance().getPhoneHeight());
		return model;
	}

	/** The size to decode a width x height picture at so it has at most maxPixels pixels. */
	static PointF getTargetSize(int width, int height, int maxPixels) {
		if (width <= 0 || height <= 0) {
			return new PointF(0, 0);
		}
		float scale = Math.min(1f, (float) Math.sqrt((double) maxPixels / ((long) width * height)));
		return new PointF(width * scale, height * scale);
	}
}
