/*
 * Answers questions about the signed-in user by passing each call straight to PassportPreference.
 * It therefore shares that class's defaults: empty strings for absent values, and signed in only
 * with a non-empty cookie.
 */
package com.velreren.video.system.preference;

import android.content.Context;

/**
 * The signed-in user, as the passport stored it.
 */
public class UserManager {
    public static boolean isLogin(Context context) {
        return PassportPreference.isLogin(context);
    }

    public static String getCookie(Context context) {
        return PassportPreference.getCookie(context);
    }

    public static String getUid(Context context) {
        return PassportPreference.getUID(context);
    }

    public static String getAccount(Context context) {
        return PassportPreference.getUserAccount(context);
    }

    public static String getUserName(Context context) {
        return PassportPreference.getUserName(context);
    }
}
