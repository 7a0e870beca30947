package com.melvirex.pushservice.utils;

import android.util.Log;

/**
 * Stand-in for the push library's log.
 */
public class LogUtils {
    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
