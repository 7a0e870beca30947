/*
 * Runs under Robolectric and checks that BICrashHandler.registerCrashHandler makes an uncaught
 * exception on a new thread log the innermost cause's stack under the tag
 * "tv.pps.bi.BICrashHandler", then pass the exception to the default handler that was installed
 * before it. The default handler and Log.isDebug are global, so restoreHandler resets both after
 * each test.
 */
package tv.pps.bi.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.atomic.AtomicInteger;

import tv.pps.bi.utils.Log;

/** The BI handler logs an uncaught exception's innermost cause's stack and passes it on to the previous handler. */
@RunWith(RobolectricTestRunner.class)
public class BICrashHandlerTest {
    /**
     * This is captured when the class loads, before any test replaces the handler, so
     * restoreHandler can put back the original one.
     */
    private static Thread.UncaughtExceptionHandler sBefore = Thread.getDefaultUncaughtExceptionHandler();

    @org.junit.After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(sBefore);
        Log.isDebug = false;
    }

    @Test
    public void uncaughtExceptionIsLoggedWithItsRootCause() throws Exception {
        Log.isDebug = true;
        final AtomicInteger previous = new AtomicInteger();
        // This is installed before registerCrashHandler, so the BI handler finds it as the
        // previous handler. The counter records each call it receives.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> previous.incrementAndGet());
        BICrashHandler.registerCrashHandler(RuntimeEnvironment.getApplication());
        Throwable root = new IllegalArgumentException("root");
        Thread crashing = new Thread(() -> {
            // The chain runs outer, then middle, then root. The assertions expect only root, the
            // innermost cause, on the first logged line.
            throw new RuntimeException("outer", new IllegalStateException("middle", root));
        });
        crashing.start();
        // join returns after the thread ends, and Java runs the uncaught-exception handler on that
        // thread before it ends, so the log and the counter are final here.
        crashing.join();

        String logged = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("tv.pps.bi.BICrashHandler")) {
            // If several messages match, the last one is kept.
            if (item.msg.startsWith("BI崩溃信息 = ")) {
                logged = item.msg;
            }
        }
        // Only the first line is compared: "Caused by: " followed by root's top stack frame.
        assertEquals("BI崩溃信息 = Caused by: " + root.getStackTrace()[0] + "\n", logged.substring(0, logged.indexOf('\n') + 1));
        assertTrue(logged.contains("\tat " + root.getStackTrace()[1] + "\n"));
        // The previous handler must be called exactly once.
        assertEquals(1, previous.get());
    }
}
