package com.velreren.video.player.utils;

import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;

public class LayoutParamsUtils {
    /**
     * A copy of the params, of the same kind where it keeps margins.
     */
    public static LayoutParams copy(LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) params);
        }
        return new LayoutParams(params);
    }

    public static int toInt(String value, int defaultValue) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Whether a downloaded copy is still checked with the server before it plays.
     */
    public static boolean isOnlineCheckEnabled() {
        return true;
    }
}
