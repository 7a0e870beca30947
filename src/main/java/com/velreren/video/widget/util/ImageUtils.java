/*
 * Changes a drawable's contrast by setting a colour-matrix filter on it.
 */
package com.velreren.video.widget.util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;

public class ImageUtils {

    /** Scales the drawable's colour contrast around mid grey (1 leaves it as it is). */
    public static void changeContrast(Drawable drawable, float contrast) {
        if (drawable == null) {
            return;
        }
        // Contrast 1 removes any filter rather than installing an identity matrix.
        if (contrast == 1f) {
            drawable.clearColorFilter();
            return;
        }
        // The offset keeps mid grey fixed: at contrast 1.5 it is -64, so 128 stays 1.5*128-64 =
        // 128, while 200 becomes 236; alpha is passed through unchanged.
        float offset = 128 * (1 - contrast);
        ColorMatrix matrix = new ColorMatrix(new float[] {
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0 });
        drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}
