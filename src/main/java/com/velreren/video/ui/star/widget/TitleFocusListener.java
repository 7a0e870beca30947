/*
 * Focus listener for a header title. On gaining focus the text turns to string_color and zooms to
 * 1.01 with duration 200; on losing focus it turns back to text_black and unzooms.
 */
package com.velreren.video.ui.star.widget;

import android.view.View;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.AnimationUtil;

/* package */class TitleFocusListener implements View.OnFocusChangeListener {
    final StarsHeaderHelper owner;

    /* package */TitleFocusListener(StarsHeaderHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast requires the listener to be set only on TextViews, so the null check below
        // guards only against a null view.
        TextView textView = (TextView) v;

        if (textView != null) {
            textView.setTextColor(hasFocus ? AppContextProvider.getColor(R.color.string_color)
                    : AppContextProvider.getColor(R.color.text_black) );
            AnimationUtil.zoomAnimation(textView, hasFocus, 1.01F, 200);
        }
    }
}
