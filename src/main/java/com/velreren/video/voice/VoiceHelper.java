/*
 * Starts IMailListActivity from the given context; FLAG_ACTIVITY_NEW_TASK lets a context that is
 * not an activity start it.
 */
package com.velreren.video.voice;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.ui.imail.IMailListActivity;

public class VoiceHelper {

    public static void openAixin(Context context) {
        Intent intent = new Intent(context, IMailListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
