/*
 * Reads dimension resources as pixel values already scaled for the display, and applies them as
 * text sizes. getDimen gives the same result as getDimension.
 */
package com.velreren.video.ui.home.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

public class DimenUtils {

    public static float getDimension(Context context, int resId) {
        return context.getResources().getDimension(resId);
    }

    public static float getDimen(Context context, int resId) {
        return getDimension(context, resId);
    }

    /** Sets the text size to the dimension, in pixels. */
    public static void setTextSize(Context context, TextView textView, int resId) {
        // COMPLEX_UNIT_PX makes the view take the value as plain pixels, so the density is not
        // applied a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(context, resId));
    }
}
