/*
 * Starts `MActivity` under a plain `Application`, so the app's own startup code does not run, then
 * scans the log that Robolectric captured for the "MActivity" tag. One ERROR entry must equal the
 * exact joined text, which includes the activity's `toString`. One WARN entry must mention both
 * "onResume1111" and a `NullPointerException`.
 */
package com.velreren.video.utils;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The log demo screen: its parts are joined into one line, and the exception it raises is logged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MActivityTest {

    @Test
    public void logsJoinedPartsAndTheCaughtException() {
        MActivity activity = Robolectric.buildActivity(MActivity.class).setup().get();

        boolean joined = false;
        boolean caught = false;
        // Each flag is OR-ed over every entry, so order and extra entries do not matter: one match
        // per flag is enough.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MActivity")) {
            joined |= item.type == Log.ERROR && item.msg.equals("sdfdsfafd oncreate  ---- " + activity + ">>>>111");
            caught |= item.type == Log.WARN && item.msg.contains("onResume1111") && item.msg.contains("NullPointerException");
        }
        assertTrue(joined);
        assertTrue(caught);
    }
}
