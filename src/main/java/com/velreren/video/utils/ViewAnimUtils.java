package com.velreren.video.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Focus zoom and fade animations of views.
 */
public class ViewAnimUtils {

	/** Zooms the view to scale while focused and back to 1 when not; animate false jumps at once. */
	public static void scaleOnFocus(View view, boolean hasFocus, float scale, boolean animate) {
		float to = hasFocus ? scale : 1.0f;
		if (animate) {
			view.animate().scaleX(to).scaleY(to).setDuration(200L).start();
		} else {
			view.setScaleX(to);
			view.setScaleY(to);
		}
	}

	/** Grows the view to ratio, animated. */
	public static void zoomIn(View view, float ratio) {
		scaleOnFocus(view, true, ratio, true);
	}

	/** Shrinks the view back from its zoom, animated. */
	public static void zoomOut(View view, float ratio) {
		scaleOnFocus(view, false, ratio, true);
	}

	public static void zoomOnFocus(View view, boolean hasFocus, float scale, boolean animate) {
		scaleOnFocus(view, hasFocus, scale, animate);
	}

	public static void animateFocusScale(View view, boolean hasFocus, float scale, boolean animate) {
		scaleOnFocus(view, hasFocus, scale, animate);
	}

	public static void fadeAlpha(View view, float from, float to, long duration) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		view.startAnimation(animation);
	}

	public static void animateAlpha(View view, float from, float to, long duration) {
		fadeAlpha(view, from, to, duration);
	}

	/** Told when an animation has ended. */
	public interface AnimationDoneListener {
		void onAnimationDone();
	}

	/** Fades the view from one alpha to another, keeping the end alpha when fillAfter, then tells listener. */
	public static void alphaAnimation(View view, float from, float to, long duration,
			final AnimationDoneListener listener, boolean fillAfter) {
		AlphaAnimation animation = new AlphaAnimation(from, to);
		animation.setDuration(duration);
		animation.setFillAfter(fillAfter);
		if (listener != null) {
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation a) {
				}

				@Override
				public void onAnimationRepeat(Animation a) {
				}

				@Override
				public void onAnimationEnd(Animation a) {
					listener.onAnimationDone();
				}
			});
		}
		view.startAnimation(animation);
	}

	/** Fades the view out from alpha and hides it when hide is true, else fades it in to alpha. */
	public static void animateView(final View view, float alpha, final boolean hide) {
		view.animate().cancel();
		if (hide) {
			view.setAlpha(alpha);
			view.animate().alpha(0f).withEndAction(new Runnable() {
				@Override
				public void run() {
					view.setVisibility(View.GONE);
				}
			}).start();
		} else {
			view.setVisibility(View.VISIBLE);
			view.setAlpha(0f);
			view.animate().alpha(alpha).start();
		}
	}

	/** Zooms the view to scale over duration ms while focused, and back to 1 when not. */
	public static void zoomView(View view, boolean hasFocus, float scale, int duration) {
		float to = hasFocus ? scale : 1.0f;
		view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
	}

	/** Scales the view to scale over duration ms (0: at once); the scale given is used for both states. */
	public static void animateScale(View view, boolean hasFocus, float scale, int duration) {
		view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
	}

	/** Fades the view in from transparent. */
	public static void fadeIn(View view) {
		view.setAlpha(0f);
		view.animate().alpha(1f).start();
	}
}
