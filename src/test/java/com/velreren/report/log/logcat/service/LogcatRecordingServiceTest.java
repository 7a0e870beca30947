/*
 * Starts LogcatRecordingService with a loader, a registered listener whose two callbacks release
 * latches, and a logcat command taken from a system property. One test waits for log file 0 to
 * fill, destroys the service, and expects a feedback send, a non-empty file 1 and no logcat
 * process left. The other advances the main looper 31 minutes before destroying and expects the
 * timeout callback, file 0 deleted and no send. tearDown unregisters the listener, kills the
 * process and clears the property so one test does not carry into the next.
 */
package com.velreren.report.log.logcat.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.velreren.report.listener.listenerImpl.DefaultLogRecordListener;
import com.velreren.report.listener.manager.ListenerManager;
import com.velreren.report.log.LogFiles;
import com.velreren.report.log.logcat.process.LogcatProcessManager;
import com.velreren.report.log.logcat.reader.LogcatReaderLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The recording service copies the logcat (its stand-in on this machine) into the log file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogcatRecordingServiceTest {
    private final CountDownLatch sent = new CountDownLatch(1);
    private final CountDownLatch timedOut = new CountDownLatch(1);
    private Application app;
    private ServiceController<LogcatRecordingService> service;

    @Before
    public void setUp() {
        // Set before the service is built, so the recording started below runs the script
        // stubs/bin/logcat through sh.
        System.setProperty("logcat.command", "sh stubs/bin/logcat");
        app = RuntimeEnvironment.getApplication();
        // Writes each line as it comes, so the file fills while the recording runs.
        app.getSharedPreferences("logrecord", Context.MODE_PRIVATE).edit().putInt("flush_line_count", 1).commit();
        ListenerManager.getInstance().register(new DefaultLogRecordListener(app) {
            @Override
            public void sendFeedback() {
                sent.countDown();
            }

            @Override
            public void logServiceTimeout() {
                timedOut.countDown();
            }
        });
        Intent intent = new Intent(app, LogcatRecordingService.class).putExtra("loader", LogcatReaderLoader.create(app));
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, which begins the
        // recording.
        service = Robolectric.buildService(LogcatRecordingService.class, intent).create().startCommand(0, 1);
    }

    @After
    public void tearDown() {
        ListenerManager.getInstance().unregister();
        LogcatProcessManager.destroyProcess();
        System.clearProperty("logcat.command");
    }

    /**
     * Polls file 0 up to 100 times, 100 ms apart (about 10 s); on timeout it returns an empty
     * string rather than null, so the callers' contains and length checks fail cleanly.
     */
    private String waitForLog() throws Exception {
        for (int i = 0; i < 100; i++) {
            File log = LogFiles.getFile(app, 0);
            if (log != null && log.length() > 0) {
                return new String(Files.readAllBytes(log.toPath()), "UTF-8");
            }
            Thread.sleep(100);
        }
        return "";
    }

    @Test
    public void recordingIsWrittenToTheLogFile() throws Exception {
        assertTrue(waitForLog().contains("I/logcat("));
        service.destroy();
        assertTrue(sent.await(10, TimeUnit.SECONDS));
        // Once the service is destroyed, file 1 is expected to hold content alongside the send.
        assertTrue(LogFiles.getFile(app, 1).length() > 0);
        assertNull(LogcatProcessManager.getProcess());
    }

    @Test
    public void recordingPastItsTimeIsDropped() throws Exception {
        assertTrue(waitForLog().length() > 0);
        File log = LogFiles.getFile(app, 0);
        // Moves the main looper 31 minutes ahead in one call, with no real wait, to push the
        // recording past its time.
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES);
        // The reading ends at the stand-in's next line, a second later.
        Thread.sleep(2000);
        service.destroy();
        assertTrue(timedOut.await(10, TimeUnit.SECONDS));
        assertFalse(log.exists());
        // Waits one second and expects the send latch still closed: a recording that ran past its
        // time is dropped, not sent.
        assertFalse(sent.await(1, TimeUnit.SECONDS));
    }
}
