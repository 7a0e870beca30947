package com.velreren.video.widget.util;

/**
 * The zoom of a focused item.
 */
public class AnimationUtils {
    private static final float DEFAULT_ZOOM_RATIO = 1.1f;

    public static float getDefaultZoomRatio() {
        return DEFAULT_ZOOM_RATIO;
    }
}
