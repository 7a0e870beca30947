package com.velreren.video.account.utils;

import android.view.View;

/** Grows a view to scale (zoomIn) or shrinks it back to 1 over duration ms. */
public class AnimationUtils2 {

	public static void startScaleAnimation(View view, boolean zoomIn, float scale, int duration, boolean keep) {
		float to = zoomIn ? scale : 1.0f;
		view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
	}
}
