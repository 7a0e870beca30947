/*
 * Sets the home status bar logo image once, at construction; a null view is ignored and nothing is
 * kept.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.widget.ImageView;

import com.velreren.video.R;

/**
 * The logo in the home status bar.
 */
public class LogoController {

    public LogoController(Context context, ImageView logoView) {
        if (logoView != null) {
            logoView.setImageResource(R.drawable.home_logo);
        }
    }
}
