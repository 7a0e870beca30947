/*
 * Forwards debug, warning and error messages to android.util.Log, with each tag prefixed. This
 * lets all plug-in output be filtered as one group.
 */
package com.velreren.tv.client.plugin;

/**
 * The plug-in layer's log, on the platform log under one tag prefix.
 */
public class Log {
    public static final boolean DEBUG = true;

    /**
     * Prepended to every tag; for example, tag "Loader" logs as "Plugin/Loader".
     */
    private static final String PREFIX = "Plugin/";

    public static void d(String tag, String msg) {
        android.util.Log.d(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        android.util.Log.w(PREFIX + tag, msg, t);
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(PREFIX + tag, msg, t);
    }
}
