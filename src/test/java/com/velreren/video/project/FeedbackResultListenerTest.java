/*
 * Sends one feedback through LogRecord.sendFeedback with a FeedbackResultListener, then checks the
 * listener's success callback, the report the server stored and the dialog the listener shows. The
 * shared server is fetched before each test so its reports can be read afterwards.
 */
package com.velreren.video.project;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velreren.report.LogRecord;
import com.velreren.report.server.FeedbackServer;
import com.velreren.video.widget.QRDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A user feedback reaches the feedback server (its stand-in here) and its result dialog is shown. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackResultListenerTest {
    private FeedbackServer server;

    @Before
    public void startServer() throws Exception {
        server = FeedbackServer.shared();
    }

    @Test
    public void feedbackIsSentAndItsResultShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the anonymous callback, which can only capture effectively
        // final locals, hand the success flag back to the test.
        final boolean[] success = new boolean[1];
        LogRecord.sendFeedback("13800000000", "no sound on channel 5", "", new FeedbackResultListener(activity,
                "13800000000", "no sound on channel 5", "", new FeedbackCallback() {
                    public void onFeedbackSuccess() {
                        success[0] = true;
                    }

                    public void onFeedbackFail() {
                    }
                }));
        // Polls at most 100 times with 50 ms real sleeps, about five seconds in all, idling the
        // main looper each round so results posted to it are delivered; the loop stops at the
        // first success.
        for (int i = 0; i < 100 && !success[0]; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(success[0]);
        assertTrue(String.valueOf(server.getReports()), server.getReports().toString().contains("no sound on channel 5"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof QRDialog && ShadowDialog.getLatestDialog().isShowing());
    }
}
