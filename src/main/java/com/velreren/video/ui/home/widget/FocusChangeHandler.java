package com.velreren.video.ui.home.widget;

import android.view.View;

import com.velreren.video.utils.ViewAnimUtils;

/** Enlarges the slide view a little while it has the focus. */
class FocusChangeHandler implements View.OnFocusChangeListener {
    final QSlideImageView view;

    FocusChangeHandler(QSlideImageView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        ViewAnimUtils.scaleOnFocus(v, hasFocus, 1.05f, true);
    }
}
