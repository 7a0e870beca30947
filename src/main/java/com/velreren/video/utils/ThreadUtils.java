/*
 * Lazily creates one cached thread pool for the process and runs background work on it; execute
 * calls init first, so callers need no setup step.
 */
package com.velreren.video.utils;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's shared background thread pool. */
public class ThreadUtils {
    private static ExecutorService sExecutor;

    public static synchronized void init() {
        // Synchronized, so concurrent first calls build only one pool.
        if (sExecutor == null) {
            sExecutor = Executors.newCachedThreadPool();
        }
    }

    public static void execute(Runnable runnable) {
        init();
        sExecutor.execute(runnable);
    }

    public static boolean isUIThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
