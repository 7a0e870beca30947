package com.velreren.video.widget.util;

import android.view.View;

/**
 * The zoom of a focused item.
 */
public class AnimationUtils {
    private static final float DEFAULT_ZOOM_RATIO = 1.1f;

    public static float getDefaultZoomRatio() {
        return DEFAULT_ZOOM_RATIO;
    }

    public static void zoomIn(View view) {
        view.setScaleX(DEFAULT_ZOOM_RATIO);
        view.setScaleY(DEFAULT_ZOOM_RATIO);
    }

    public static void zoomOut(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
