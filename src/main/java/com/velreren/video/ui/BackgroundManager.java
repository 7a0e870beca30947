package com.velreren.video.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velreren.video.project.Project;

/**
 * Keeps the app background that the screens put behind their content. It comes from the project
 * config (the chosen wallpaper) and is read again when the device state that HomeActivity reports
 * changes or another wallpaper is chosen.
 */
public class BackgroundManager {
	private static BackgroundManager gInstance;
	private Drawable mBackground;
	private int mState = -1;

	public static void setupWithContext(Context context) {
		gInstance = new BackgroundManager();
	}

	public static BackgroundManager getInstance() {
		return gInstance;
	}

	public synchronized Drawable getBackground() {
		if (mBackground == null) {
			mBackground = Project.get().getConfig().getBackgroundDrawable();
		}
		return mBackground;
	}

	/** Drops the kept background, so the next screen reads the newly chosen wallpaper. */
	public synchronized void clearBackground() {
		mBackground = null;
	}

	public synchronized void setBackground(int state) {
		if (state != mState) {
			mState = state;
			mBackground = null;
		}
	}
}
