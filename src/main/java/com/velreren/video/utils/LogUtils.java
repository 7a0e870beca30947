package com.velreren.video.utils;

import android.util.Log;

/**
 * The app's log: each call joins its message parts and writes them to Android's log under the
 * given tag. d and i are written only while debug is on; w and e always.
 */
public class LogUtils {
    public enum TraceModel { EPG }

    public enum TraceType { STATE_START, STATE_END }

    public enum TraceAction { EPG_7New, EPG_Account, EPG_Aixin, EPG_History, EPG_Hot, EPG_Search, EPG_Subject }

    /** Whether d and i are written; callers test it before building a message. */
    public static boolean mIsDebug = true;

    public static void setDebug(boolean debug) {
        mIsDebug = debug;
    }

    public static void d(String tag, Object... msg) {
        if (mIsDebug) {
            Log.d(tag, join(msg), findThrowable(msg));
        }
    }

    public static void i(String tag, Object... msg) {
        if (mIsDebug) {
            Log.i(tag, join(msg), findThrowable(msg));
        }
    }

    public static void w(String tag, Object... msg) {
        Log.w(tag, join(msg), findThrowable(msg));
    }

    public static void e(String tag, Object... msg) {
        Log.e(tag, join(msg), findThrowable(msg));
    }

    /** Marks the start or end of a user action in the log. */
    public static void traceAction(TraceModel model, TraceType type, TraceAction action, String message) {
        d("Trace", model, "/", type, "/", action, " ", message);
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        if (msg != null) {
            for (Object o : msg) {
                if (!(o instanceof Throwable)) {
                    sb.append(o);
                }
            }
        }
        return sb.toString();
    }

    private static Throwable findThrowable(Object... msg) {
        if (msg != null) {
            for (Object o : msg) {
                if (o instanceof Throwable) {
                    return (Throwable) o;
                }
            }
        }
        return null;
    }
}
