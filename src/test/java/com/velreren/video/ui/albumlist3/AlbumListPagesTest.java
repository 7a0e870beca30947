/*
 * Drives the channel album list through the intent the home builds, then checks its recommend
 * pages, the cell shape of a landscape channel, the remote's walk over the cartoon circles and the
 * reply to a phone's pull. Each test starts from open(), which launches a bare host activity,
 * takes back the intent UnifiedIntents started and builds HorizontalActivity from it. waitFor
 * alternates real sleeps with main-looper time, so background loads can finish and their posted
 * results run. recommendPage waits for the labels and the first grid cell before clicking the
 * recommend label, then waits until the new page's own row has a cell.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.albumpage.RecommendFragment1;
import com.velreren.video.ui.albumlist3.albumpage.RecommendFragment2;
import com.velreren.video.ui.albumlist3.item.PortraitView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/** A channel's album list, opened as the home opens it: its recommend label and its cells. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListPagesTest {

    /**
     * Polls the condition, each round sleeping 20 ms of real time for worker threads and then
     * advancing the main looper by 100 ms so posted and delayed UI work runs. After 150 false
     * rounds the next false check fails the assert with the given description, about three seconds
     * of wall time and fifteen seconds of looper time.
     */
    private static void waitFor(String what, BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(what, i < 150);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * The bare activity serves only as a context. The intent it was asked to start is read back
     * through its shadow and handed to HorizontalActivity, so the extras UnifiedIntents writes are
     * what the list actually receives.
     */
    private static HorizontalActivity open(String name, String channelId) {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAlbumlistActivity(app, name, channelId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(HorizontalActivity.class, intent).setup().get();
    }

    /** Picks the channel's 推荐 label; returns the page it shows once that page fills its row. */
    private static View recommendPage(HorizontalActivity activity, Class<?> pageClass) throws Exception {
        View left = activity.findViewById(R.id.albumpage_left_panel);
        waitFor("the labels show", () -> TestViews.withText(left, "推荐") != null);
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        waitFor("the first page of the channel's albums shows", () -> grid.getViewByPos(0) != null);
        // The click waits for both the label and the first album cell, so the channel's own list
        // has loaded before the recommend page replaces it.
        TestViews.withText(left, "推荐").performClick();
        // The main panel's fragment is swapped asynchronously. The condition accepts only an
        // instance of pageClass whose view exists and whose recommend row has a first cell, so an
        // older or unattached fragment keeps the loop waiting.
        waitFor("the recommend page fills its row", () -> {
            Fragment shown = activity.getFragmentManager().findFragmentById(R.id.albumpage_main_panel);
            if (!pageClass.isInstance(shown) || shown.getView() == null) {
                return false;
            }
            VerticalGridView row = (VerticalGridView) shown.getView().findViewById(R.id.recommend_gridview_item);
            return row.getViewByPos(0) != null;
        });
        // Looks the fragment up again because the lambda's local is gone; by now it is the page
        // the condition accepted.
        return activity.getFragmentManager().findFragmentById(R.id.albumpage_main_panel).getView();
    }

    @Test
    public void theRecommendLabelOfAChannelWithAPoolShowsItsRecommendPage() throws Exception {
        // Channel "1" must show RecommendFragment1; reaching a filled row is the whole check.
        recommendPage(open("Films", "1"), RecommendFragment1.class);
    }

    @Test
    public void theAnimationRecommendLabelShowsTheCartoonCirclesAndTheRecommendedRow() throws Exception {
        HorizontalActivity activity = open("Animation", "4");
        View page = recommendPage(activity, RecommendFragment2.class);
        // The row's label must not appear among the left panel's labels, only the row itself on
        // the page.
        assertNull("the row's label is not listed", TestViews.withText(activity.findViewById(R.id.albumpage_left_panel), "Recommended"));
        ViewGroup circles = (ViewGroup) page.findViewById(R.id.recommend_photo_view);
        // The circles fill after the page's row, so they get a wait of their own.
        waitFor("the circles show", () -> circles.getChildCount() > 0);
        for (String name : new String[] { "Paper Dragons", "Little Lighthouse", "Moon Rabbit School", "Tiny Tugboats" }) {
            assertNotNull(name, TestViews.withText(circles, name));
        }
        // Focus moving right from the big picture must land on the circle that shows Paper
        // Dragons.
        assertEquals("RIGHT from the big picture", TestViews.withText(circles, "Paper Dragons"), page.findViewById(R.id.recommend_big_item).focusSearch(View.FOCUS_RIGHT));
        VerticalGridView row = (VerticalGridView) page.findViewById(R.id.recommend_gridview_item);
        // The row's first portrait cell shows the same album as the first circle.
        assertEquals("Paper Dragons", ((PortraitView) row.getViewByPos(0)).getText());
        TestViews.withText(circles, "Moon Rabbit School").performClick();
        // A clicked circle starts an activity whose "albumInfo" Album carries qpId a402, the album
        // expected for Moon Rabbit School.
        assertEquals("a402", ((Album) shadowOf(activity).getNextStartedActivity().getSerializableExtra("albumInfo")).qpId);
    }

    /** On a 1280x720dp screen the remote walks the four circles, each on screen, and OK opens each. */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    public void theRemoteReachesEachCartoonCircleOnScreen() throws Exception {
        HorizontalActivity activity = open("Animation", "4");
        View page = recommendPage(activity, RecommendFragment2.class);
        ViewGroup circles = (ViewGroup) page.findViewById(R.id.recommend_photo_view);
        waitFor("the circles show", () -> circles.getChildCount() > 0);
        // A final idle runs any layout pass still pending after the circles were added, so their
        // positions are settled before focus moves.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.findViewById(R.id.recommend_big_item).requestFocus());
        float dp = activity.getResources().getDisplayMetrics().density;
        // Names and keys pair by index: each key is pressed and the focused view must then be the
        // circle with the name at the same index.
        String[] names = { "Paper Dragons", "Little Lighthouse", "Tiny Tugboats", "Moon Rabbit School" };
        int[] keys = { KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT };
        for (int i = 0; i < names.length; i++) {
            TestViews.press(activity, keys[i]);
            View circle = activity.getWindow().getDecorView().findFocus();
            assertEquals(names[i], TestViews.withText(circles, names[i]), circle);
            Rect at = TestViews.onScreen(circle);
            String where = names[i] + " at " + at.left / dp + "," + at.top / dp;
            // onScreen gives pixels; dividing by density turns them into dp to compare with the
            // 1280x720dp screen from the qualifier. With a density of 1.5, a right edge at 1920 px
            // is 1280 dp and still passes.
            assertTrue(where, at.left >= 0 && at.top >= 0 && at.right / dp <= 1280 && at.bottom / dp <= 720);
            // OK must start an activity for each circle; getNextStartedActivity consumes it, so
            // the next round sees only its own start.
            TestViews.press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertNotNull(names[i] + " opens", shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void landscapeAlbumsSitInLandscapeCells() throws Exception {
        HorizontalActivity activity = open("Variety", "6");
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        waitFor("the variety albums show", () -> grid.getViewByPos(0) != null);
        ViewGroup.LayoutParams cell = grid.getViewByPos(0).getLayoutParams();
        assertNotNull(cell);
        // A cell wider than tall is a landscape cell; the message shows the measured width and
        // height.
        assertTrue(cell.width + "x" + cell.height, cell.width > cell.height);
    }

    /** A phone pulls the focused album, also after the answer to a pull before came too late for it. */
    @Test
    public void aPhonePullsTheFocusedAlbumAfterALateAnswer() throws Exception {
        HorizontalActivity activity = open("Films", "1");
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        waitFor("the albums show", () -> grid.getViewByPos(1) != null);
        // Drops any media the manager already holds for pulls, so the reply checked below comes
        // from the focus and click that follow.
        MultiScreenManager.getInstance().clearPullMedia(activity);
        pull(); // the UI thread is busy: its answer comes after the pull has timed out
        // Runs the late answer of the first pull that is still queued on the main looper, so it is
        // done before focus moves.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getViewByPos(1).requestFocus();
        grid.getViewByPos(1).performClick();
        // The album that the click starts is taken as the focused one, and its qpId is the value
        // the phone must receive.
        String focused = ((Album) shadowOf(activity).getNextStartedActivity().getSerializableExtra("albumInfo")).qpId;
        // The second pull runs on its own thread so that waitFor can keep advancing the main
        // looper while the pull waits for its answer.
        FutureTask<String> reply = new FutureTask<String>(AlbumListPagesTest::pull);
        new Thread(reply).start(); // as the multiscreen server's thread
        waitFor("the phone gets its answer", reply::isDone);
        // The reply is JSON whose "value" field is itself a JSON string; its "aid" must equal the
        // focused qpId, and the raw reply is the failure message.
        assertEquals(reply.get(), focused, new JSONObject(new JSONObject(reply.get()).getString("value")).getString("aid"));
    }

    /**
     * Sends the phone's pullvideo control message through the manager's message entry and returns
     * its reply string.
     */
    private static String pull() {
        return MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"pullvideo\"}");
    }
}
