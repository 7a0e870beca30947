package com.velreren.video.widget.metro.utils;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class NineDrawableUtils {

    /**
     * The border of a tile background: the left padding of the (nine-patch) drawable, 0 for none.
     */
    public static int calNinePatchBorder(Context context, Drawable drawable) {
        Rect padding = new Rect();
        if (drawable != null && drawable.getPadding(padding)) {
            return padding.left;
        }
        return 0;
    }
}
