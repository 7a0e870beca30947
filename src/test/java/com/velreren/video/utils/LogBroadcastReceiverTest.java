/*
 * Checks that the ".log" broadcast, scoped to the app's package name, sets the static
 * `LogUtils.mIsDebug` flag from its string "debug" extra. Sending false first and true second
 * shows that the flag follows the extra and does not just keep a default.
 */
package com.velreren.video.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The <package>.log broadcast turns debug logging off and on. */
@RunWith(RobolectricTestRunner.class)
public class LogBroadcastReceiverTest {

    /**
     * The extra is a String, not a boolean. Idling the main looper delivers the broadcast to its
     * receiver before the caller reads the flag.
     */
    private static void send(Application app, String debug) {
        app.sendBroadcast(new Intent(app.getPackageName() + ".log").putExtra("debug", debug));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void debugExtraSwitchesLogging() {
        Application app = RuntimeEnvironment.getApplication();
        send(app, "false");
        assertFalse(LogUtils.mIsDebug);
        send(app, "true");
        assertTrue(LogUtils.mIsDebug);
    }
}
