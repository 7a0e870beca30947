/*
 * Sends each message to two sinks: LogRecord always receives it, while LogUtils is called only
 * when LogUtils.mIsDebug is set. Records are therefore kept whatever the debug flag. Each of the
 * five methods follows this pattern for one level, with or without a Throwable.
 */
package com.velreren.video.player.lib2.utils;

import com.velreren.report.LogRecord;
import com.velreren.video.utils.LogUtils;

/**
 * Log to both logcat and LogRecord.
 */
@SuppressWarnings("unused")
public final class DualLogger {

    public static void logDebug(String tag, String message) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, message);
        }
        LogRecord.d(tag, message);
    }

    /**
     * The Throwable is passed unchanged to both sinks along with the message.
     */
    public static void logDebugThrowable(String tag, String message, Throwable e) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(tag, message, e);
        }
        LogRecord.d(tag, message, e);
    }

    public static void logWarn(String tag, String message) {
        if (LogUtils.mIsDebug) {
            LogUtils.w(tag, message);
        }
        LogRecord.w(tag, message);
    }

    public static void logError(String tag, String message) {
        if (LogUtils.mIsDebug) {
            LogUtils.e(tag, message);
        }
        LogRecord.e(tag, message);
    }

    public static void logErrorThrowable(String tag, String message, Throwable e) {
        if (LogUtils.mIsDebug) {
            LogUtils.e(tag, message, e);
        }
        LogRecord.e(tag, message, e);
    }
}
