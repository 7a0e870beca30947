/*
 * A TextView that always reports itself focused, so its marquee scrolling keeps running without
 * real focus.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AlwaysMarqueeTextView extends TextView {
    public AlwaysMarqueeTextView(final Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * TextView only scrolls a marquee while focused or selected, so returning true keeps it
     * scrolling.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
