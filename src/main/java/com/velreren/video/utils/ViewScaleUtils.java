/*
 * Starts scale and alpha animations on a view. Scaling runs through the view's property animator
 * and keeps the end scale. Fading uses a view Animation, which does not change the view's stored
 * alpha.
 */
package com.velreren.video.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/** Scale and fade animations of views. */
public class ViewScaleUtils {

	public static void animateScale(View view, float from, float to, long duration) {
		// Setting the start scale first makes the animation begin at from rather than at the
		// current scale.
		view.setScaleX(from);
		view.setScaleY(from);
		view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
	}

	public static void scaleOnFocus(View view, boolean hasFocus, float scale, long duration) {
		// Losing focus returns to scale 1, whatever scale was used before.
		float to = hasFocus ? scale : 1.0f;
		view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
	}

	public static void animateAlpha(View view, float from, float to, long duration) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		view.startAnimation(animation);
	}
}
