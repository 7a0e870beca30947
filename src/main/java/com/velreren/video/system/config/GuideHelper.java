package com.velreren.video.system.config;

import android.content.Context;

/**
 * Whether the first-start guide is still to be shown: until it has been seen once.
 */
public class GuideHelper {
    private static final String PREF = "home_guide";
    private static final String KEY_SHOW_GUIDE = "show_guide";

    public static boolean shouldShowGuide(Context context) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getBoolean(KEY_SHOW_GUIDE, true);
    }

    public static void setShowGuide(Context context, boolean show) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOW_GUIDE, show).apply();
    }
}
