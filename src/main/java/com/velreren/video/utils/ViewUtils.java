package com.velreren.video.utils;

import android.view.View;

public class ViewUtils {

    /**
     * A view id unique in this process, for views made in code.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
