package com.velreren.video.ui.detail.overlay;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Measures for laying out the player overlays.
 */
public class OverlayUtils {

    /** The drawable's own padding (empty for none), e.g. the transparent edge of a seek thumb. */
    public static Rect getDrawablePadding(Drawable drawable) {
        Rect padding = new Rect();
        if (drawable != null) {
            drawable.getPadding(padding);
        }
        return padding;
    }
}
