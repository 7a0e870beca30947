/*
 * Starts activities and finishes them with the window transition animation overridden. Whenever
 * the context is an Activity, the call goes through startActivityWithTransition. Any other Context
 * falls back to a plain startActivity, with no override and, for the result variant, no result.
 */
package com.velreren.video.ui.album4.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityNavigator
{
    public static void startActivity(Context context, Intent intent) {
        if (context instanceof Activity) {
            startActivityWithTransition((Activity)context, intent, -1);
            return;
        }

        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Intent intent) {
        startActivityWithTransition(activity, intent, -1);
    }

    public static void startActivityForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            startActivityWithTransition((Activity)context, intent, requestCode);
            return;
        }

        // A non-activity context cannot receive a result; start normally.
        context.startActivity(intent);
    }

    public static void startActivityWithTransition(Activity activity, Intent intent, int request) {
        // A negative request, such as the -1 passed by both startActivity overloads, means no
        // result is wanted. Zero or more goes to startActivityForResult.
        if (request >= 0) {
            activity.startActivityForResult(intent, request);
        } else {
            activity.startActivity(intent);
        }

        // Runs after the start call so that 0, 0 removes both animations for that launch.
        activity.overridePendingTransition(0, 0);
    }

    public static void finishWithTransition(Activity activity) {
        activity.finish();
        activity.overridePendingTransition(0, 2130968589);
    }
}
