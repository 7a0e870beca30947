/*
 * Clicks the first feedback tile and waits until the shared FeedbackServer's reports contain the
 * expected text. The server is fetched before each test, and the tiles are found by content
 * description.
 */
package com.velreren.video.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.velreren.report.server.FeedbackServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** A feedback tile of the feedback screen sends its feedback to the feedback server (its stand-in here). */
@RunWith(RobolectricTestRunner.class)
public class QFeedBackActivityTest {
    private FeedbackServer server;

    @Before
    public void startServer() throws Exception {
        server = FeedbackServer.shared();
    }

    @Test
    public void tileSendsItsFeedback() throws Exception {
        QFeedBackActivity activity = Robolectric.buildActivity(QFeedBackActivity.class).setup().get();
        ArrayList<View> tiles = new ArrayList<View>();
        // Tiles are matched by a content description equal to that string resource, not by their
        // visible text.
        activity.getWindow().getDecorView().findViewsWithText(tiles, activity.getString(2131100063), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tiles.get(0).performClick();
        // Polls at most 100 times, 50 ms apart, with the main looper idled each round so the
        // report can arrive.
        for (int i = 0; i < 100 && !server.getReports().toString().contains("影片不清晰"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The whole report list goes into the failure message.
        assertTrue(String.valueOf(server.getReports()), server.getReports().toString().contains("影片不清晰"));
    }
}
