package com.velreren.video.widget.metro.utils;

import android.view.View;

public class QAnimationUtils {

    /**
     * Scales a view up to ratio when it gains focus and back to 1 when it loses it.
     */
    public static void scale(View view, boolean hasFocus, float ratio, int duration) {
        if (view == null) {
            return;
        }
        float to = hasFocus ? ratio : 1.0f;
        view.animate().scaleX(to).scaleY(to).setDuration(duration).start();
    }
}
