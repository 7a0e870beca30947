/*
 * Opens the subject review screen, tagging the intent's "open_from" extra with the entry point
 * used, and does nothing when given a null context.
 */
package com.velreren.video.ui.subjectreview;

import android.content.Context;
import android.content.Intent;

import com.velreren.video.ui.album4.utils.ActivityNavigator;

public class SubjectReviewLauncher {

    public static void launch(Context context) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, QSubjectReviewActivity.class);
        intent.putExtra("open_from", "from_base_line");
        ActivityNavigator.startActivity(context, intent);
    }

    public static void launchWithFlags(Context context, int flags) {
        if (null == context) {
            return;
        }
        Intent intent = new Intent(context, QSubjectReviewActivity.class);
        intent.putExtra("open_from", "from_openApi");
        // Only positive flags replace the intent's flags; zero or negative values keep the
        // defaults.
        if (0 < flags) {
            intent.setFlags(flags);
        }
        ActivityNavigator.startActivity(context, intent);
    }
}
