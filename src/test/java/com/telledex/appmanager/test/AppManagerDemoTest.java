/*
 * Opens the demo activity, broadcasts a package-added intent for one package, and checks that the
 * activity logged that package name under its own tag. Idling the main looper delivers the
 * broadcast before the log is read.
 */
package com.telledex.appmanager.test;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** The app manager's demo screen watches installs: an added package is logged by name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppManagerDemoTest {

    @Test
    public void logsAnInstalledPackage() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        RuntimeEnvironment.getApplication().sendBroadcast(added);
        shadowOf(Looper.getMainLooper()).idle();

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity")) {
            // A match on any entry under the tag is enough; other messages logged there are
            // ignored.
            logged |= "com.example.game".equals(item.msg);
        }
        assertTrue(logged);
    }
}
