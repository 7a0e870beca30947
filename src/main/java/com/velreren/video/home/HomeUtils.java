/*
 * Provides two static methods, logEvent and clearState, whose calls have no effect.
 */
package com.velreren.video.home;

import android.annotation.SuppressLint;

@SuppressLint({"NewApi"})
public class HomeUtils {
    public static void logEvent(String event) {
    }

    public static void clearState() {
    }
}
