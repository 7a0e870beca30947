/*
 * Static entry points the voice code uses to open the all-channels screen and the weekend screen,
 * forwarding to the app's intent helpers.
 */
package com.velreren.video.voice;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.weekendmovie.utils.WeekendIntent;

/**
 * The screens voice features open.
 */
public class EntryUtils {

    public static void startAllChannelActivity(Context context) {
        UnifiedIntents.startAllChannelActivity(context);
    }

    public static void startWeekend(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        WeekendIntent.redirectWeekendActivity(context, null, Intent.FLAG_ACTIVITY_NEW_TASK, true);
    }
}
