package com.velreren.video.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tile of the person and settings tabs: a background picture, an icon over it, a line of text
 * (e.g. the last album watched) and a count badge.
 */
public class TabPersonItemView extends FrameLayout {
    private final ImageView bgView;
    private final ImageView iconView;
    private final TextView textView;
    private final TextView numView;

    public TabPersonItemView(Context context, int iconResId) {
        super(context);
        setFocusable(true);
        bgView = new ImageView(context);
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        iconView = new ImageView(context);
        if (iconResId != 0) {
            iconView.setImageResource(iconResId);
        }
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        textView = new TextView(context);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numView = new TextView(context);
        numView.setVisibility(View.GONE);
        addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public TabPersonItemView(Context context, int bgResId, int iconResId) {
        this(context, iconResId);
        if (bgResId != 0) {
            bgView.setImageResource(bgResId);
        }
    }

    public ImageView getBgView() {
        return bgView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    /** Shows the count on the badge; none when it is 0 or less. */
    public void updateNumText(int num) {
        numView.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        numView.setText(String.valueOf(num));
    }
}
