/*
 * Centres a text that fills a focusable frame; when set as a focus listener, it passes each focus
 * change to ViewAnimUtils.zoomOnFocus with a 1.05 ratio.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velreren.video.utils.ViewAnimUtils;

/**
 * A focusable button made of a centred text; it grows a little while focused.
 */
public class TextButton extends FrameLayout implements View.OnFocusChangeListener {
    private static final float FOCUS_ZOOM_RATIO = 1.05f;

    private final TextView contentText;

    public TextButton(Context context) {
        super(context);
        contentText = new TextView(context);
        contentText.setGravity(Gravity.CENTER);
        // Filling the frame centres the text within the whole button.
        addView(contentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Focusable so D-pad navigation can reach it.
        setFocusable(true);
    }

    public TextView getContentTextView() {
        return contentText;
    }

    public void setText(int resId) {
        contentText.setText(resId);
    }

    public void setText(CharSequence text) {
        contentText.setText(text);
    }

    public void setTextColor(int color) {
        contentText.setTextColor(color);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Zooms v, the view that changed focus, which need not be this button.
        ViewAnimUtils.zoomOnFocus(v, hasFocus, FOCUS_ZOOM_RATIO, true);
    }
}
