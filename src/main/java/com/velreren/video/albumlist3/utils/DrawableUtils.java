package com.velreren.video.albumlist3.utils;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableUtils {

    /**
     * The widest padding of the drawable (a nine-patch frame draws outside the item by this much);
     * 0 for a null drawable or one without padding.
     */
    public static int getPadding(Drawable drawable) {
        Rect rect = new Rect();
        if (drawable == null || !drawable.getPadding(rect)) {
            return 0;
        }
        return Math.max(Math.max(rect.left, rect.right), Math.max(rect.top, rect.bottom));
    }
}
