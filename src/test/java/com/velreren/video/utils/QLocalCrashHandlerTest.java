/*
 * Installs a stub default handler, builds `QLocalCrashHandler`, and feeds an exception to whatever
 * default handler is installed after that. The stub's latch shows the crash was passed on. The
 * "first_crash_time" preferences must hold a count of 1 and today's date as yyyy/MM/dd. The test
 * then polls the shared `FeedbackServer` for the report. `@After` restores the JVM-wide handler.
 */
package com.velreren.video.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;

import com.velreren.report.server.FeedbackServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The app's crash handler counts the day's crash and sends the crash report by itself. */
@RunWith(RobolectricTestRunner.class)
public class QLocalCrashHandlerTest {
    /**
     * Captured once, when the class loads and before any test replaces it, so the restore puts
     * back the handler the runner had.
     */
    private static Thread.UncaughtExceptionHandler sBefore = Thread.getDefaultUncaughtExceptionHandler();

    @org.junit.After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(sBefore);
    }

    @Test
    public void firstCrashOfTheDayIsCountedAndReported() throws Exception {
        FeedbackServer server = FeedbackServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        final CountDownLatch passedOn = new CountDownLatch(1);
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.countDown());
        new QLocalCrashHandler(app);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom in player"));
        // The latch opens only when the stub runs. Waiting at most 10 seconds turns a crash that
        // is never passed on into a failure instead of a hang.
        assertTrue(passedOn.await(10, TimeUnit.SECONDS));

        SharedPreferences prefs = app.getSharedPreferences("first_crash_time", 0);
        assertEquals(1, prefs.getInt("today_upload_times", 0));
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), prefs.getString("first_crash_time", null));
        String report = null;
        // The report arrives asynchronously, so the test checks up to 100 times, 100 ms apart,
        // which is about 10 seconds. On failure the assertion message prints every report.
        for (int i = 0; i < 100 && report == null; i++) {
            for (String r : server.getReports()) {
                if (r.contains("FATAL Exception: boom in player")) {
                    report = r;
                }
            }
            Thread.sleep(100);
        }
        assertTrue(String.valueOf(server.getReports()), report != null && report.contains("logRecord crash"));
    }
}
