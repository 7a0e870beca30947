package com.telledex.appmanager.jni;

import android.content.Context;

/**
 * Stand-in for the app manager's native (JNI) binding: keeps the context the native side would
 * call back into.
 */
public class AppManagerJNI {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}
