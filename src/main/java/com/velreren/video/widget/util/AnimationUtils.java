/*
 * Gives every caller the same 1.1 focus zoom, passing it to ViewAnimUtils for the animation and
 * using it to size the room a zoomed item needs.
 */
package com.velreren.video.widget.util;

import android.graphics.Rect;
import android.view.View;

import com.velreren.video.utils.ViewAnimUtils;

/**
 * The zoom of a focused item.
 */
public class AnimationUtils {
    private static final float DEFAULT_ZOOM_RATIO = 1.1f;

    public static float getDefaultZoomRatio() {
        return DEFAULT_ZOOM_RATIO;
    }

    public static void zoomIn(View view) {
        ViewAnimUtils.scaleOnFocus(view, true, DEFAULT_ZOOM_RATIO, false);
    }

    public static void zoomOut(View view) {
        ViewAnimUtils.scaleOnFocus(view, false, DEFAULT_ZOOM_RATIO, false);
    }

    /** Room an item of this size needs around it when zoomed. */
    public static Rect getZoomPadding(boolean zoomEnabled, int width, int height) {
        float zoom = zoomEnabled ? DEFAULT_ZOOM_RATIO - 1f : 0f;
        // Half of the growth goes to each side: with zoom enabled and width 200, dx = round(0.1 *
        // 200 / 2) = 10 px left and right; negative sizes count as 0.
        int dx = Math.round(zoom * Math.max(width, 0) / 2f);
        int dy = Math.round(zoom * Math.max(height, 0) / 2f);
        return new Rect(dx, dy, dx, dy);
    }
}
