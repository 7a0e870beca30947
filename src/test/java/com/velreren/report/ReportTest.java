/*
 * Runs two end-to-end checks against a shared FeedbackServer whose received reports are read back
 * as strings. One installs CrashHandler, raises an exception through the default handler, then
 * sends the recorded log as feedback and looks for the crash line, the tag and the thread name in
 * one report. The other sends a user suggestion through FeedbackSender and matches the returned id
 * against the server's report list. Both wait on latches or polling, since delivery is
 * asynchronous.
 */
package com.velreren.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.velreren.report.feedback.Feedback;
import com.velreren.report.feedback.FeedbackEntry;
import com.velreren.report.feedback.FeedbackSender;
import com.velreren.report.feedback.FeedbackType;
import com.velreren.report.feedback.IFeedbackCallback;
import com.velreren.report.feedback.upload.FeedbackExtraInfo;
import com.velreren.report.feedback.upload.FeedbackOption;
import com.velreren.report.crash.CrashHandler;
import com.velreren.report.listener.IFeedbackResultListener;
import com.velreren.report.server.FeedbackServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Crashes and user feedback reach the feedback server (its stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportTest {
    private static FeedbackServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server object from shared() serves the whole class, so its report list keeps reports
        // from both tests; lookups search by text for that reason.
        server = FeedbackServer.shared();
    }

    /**
     * Polls up to 100 times, 100 ms apart, so it gives up after about 10 seconds with null; the
     * first report containing the text is returned.
     */
    private static String waitForReport(String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (String report : server.getReports()) {
                if (report.contains(text)) {
                    return report;
                }
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    public void crashIsRecordedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final CountDownLatch handled = new CountDownLatch(1);
        // This handler is installed before CrashHandler is made; the latch only reaches zero if
        // the exception, passed to whatever default handler is in place afterwards, ends up here.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                handled.countDown();
            }
        });
        new CrashHandler(app);
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                new IllegalStateException("boom in home page"));
        assertTrue(handled.await(10, TimeUnit.SECONDS));
        assertTrue(CrashHandler.isRigisterCrashHandler());

        // This tag must appear in the same report as the crash line, which ties the recorded crash
        // to this feedback send.
        LogRecord.setFeedbackContentTAG("logRecord crash");
        FeedbackOption option = new FeedbackOption();
        option.setIsUploadTrace(true);
        option.setIsUploadFileDelete(true);
        final String[] id = new String[1];
        LogRecord.sendFeedbackInputStream(new FeedbackExtraInfo(), option, new IFeedbackResultListener() {
            @Override
            public void sendReportSuccess(String feedbackId) {
                id[0] = feedbackId;
            }

            @Override
            public void sendReportFailed(String msg) {
            }
        });
        String report = waitForReport("FATAL Exception: boom in home page");
        // The whole report list is the assertion message, so a failure shows what did arrive.
        assertTrue(String.valueOf(server.getReports()), report != null && report.contains("logRecord crash"));
        assertTrue(report.contains(Thread.currentThread().getName()));
    }

    @Test
    public void feedbackIsSent() throws Exception {
        final String[] id = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        FeedbackSender.getInstance().send(new Feedback(FeedbackType.SUGGEST, FeedbackEntry.USER_FEEDBACK,
                "反应太慢", "", "5.2"), new IFeedbackCallback() {
                    @Override
                    public void onSuccess(String feedbackId) {
                        id[0] = feedbackId;
                        done.countDown();
                    }

                    @Override
                    public void onFail(String errorCode) {
                        done.countDown();
                    }
                });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        List<String> reports = server.getReports();
        // The id is read as a 1-based position in the server's list: id "1" means reports.get(0),
        // and that report must be the one the text search finds.
        assertEquals(reports.get(Integer.parseInt(id[0]) - 1), waitForReport("反应太慢"));
    }
}
