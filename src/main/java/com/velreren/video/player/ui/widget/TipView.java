/*
 * Shows and hides a tip text and inherits the half-width squeeze for side-by-side 3D.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line tip over the seek bar, hidden until a tip is shown.
 */
public class TipView extends EnhancedTextView {

    public TipView(Context context) {
        super(context);
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextStyle(int color, int sizePx) {
        setTextColor(color);
        // Size is in raw pixels, so it is not scaled by density or font settings.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx);
    }

    public void show(CharSequence text) {
        setText(text);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
