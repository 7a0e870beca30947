package com.velreren.video.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Focus animations of list items: grow on focus, shrink back, fade a new picture in.
 */
public class AnimationUtil {

    public static void zoomAnimation(View view, float scale, int duration) {
        if (view != null) {
            view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
        }
    }

    /** Grows the view to scale while it has focus, back to its own size when it loses it. */
    public static void zoomAnimation(View view, boolean hasFocus, float scale, int duration) {
        zoomAnimation(view, hasFocus ? scale : 1f, duration);
    }

    public static void zoomInAnimation(View view, float scale) {
        zoomAnimation(view, scale, 200);
    }

    public static void zoomOutAnimation(View view, float scale) {
        zoomAnimation(view, 1f, 200);
    }

    public static void fadeIn3Animation(View view) {
        if (view != null) {
            view.setAlpha(0.3f);
            view.animate().alpha(1f).setDuration(300).start();
        }
    }

    public static void animationFromXML(Context context, View view, int animId, Animation.AnimationListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, animId);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
