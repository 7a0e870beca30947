package com.telledex.downloadmanagerjni;

import android.content.Context;

/**
 * Stand-in for the download manager's native (JNI) binding: keeps the context the native side
 * would call back into.
 */
public class DownloadManagerJNI {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}
