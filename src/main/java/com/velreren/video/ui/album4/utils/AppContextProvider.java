/*
 * Every getter goes through the application context returned by QiyiVideoClient.get(), so the
 * results do not depend on any activity.
 */
package com.velreren.video.ui.album4.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.velreren.video.QiyiVideoClient;

/**
 * The app's resources, for code that has no Context at hand.
 */
public class AppContextProvider {

    public static Context getContext() {
        return QiyiVideoClient.get().getApplicationContext();
    }

    public static Drawable getDrawable(int resId) {
        return QiyiVideoClient.get().getApplicationContext().getResources().getDrawable(resId);
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static int getDimen(int resId) {
        // getDimensionPixelSize rounds the dimension to whole pixels and gives at least one pixel
        // for a non-zero size.
        return getResources().getDimensionPixelSize(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }
}
