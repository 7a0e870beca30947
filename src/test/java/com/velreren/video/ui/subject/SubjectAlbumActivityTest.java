/*
 * Starts subject pages through IntentUtils.startSubjectAlbumActivity, takes the recorded intent
 * from the caller's shadow and builds the vertical or horizontal activity from it. The layout
 * argument decides the kind: 2 goes with the vertical page, whose GridViewPager data list is
 * polled, and 1 with the horizontal page, whose list adapter is polled until it is set. With id
 * "2", each kind should show three albums and hide its progress item. With an unknown id, both
 * kinds show the load-error text in that item.
 */
package com.velreren.video.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.velreren.video.R;
import com.velreren.video.widget.ProgressBarItem;
import com.velreren.video.ui.subject.activity.HorizontalSubjectAlbumActivity;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;
import com.velreren.video.widget.view.DrawingOrderListView;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.view.GridViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A subject page lists the albums of its channel from the catalog. */
@RunWith(RobolectricTestRunner.class)
public class SubjectAlbumActivityTest {

    @Test
    public void listsSubjectAlbums() throws Exception {
        // A plain activity acts as the caller, and its shadow records the intent the helper starts
        // instead of launching it.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startSubjectAlbumActivity(app, "2", 2, null, "TV series");
        Activity activity = Robolectric.buildActivity(VerticalSubjectAlbumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        GridViewPager<?> pager = (GridViewPager<?>) activity.findViewById(R.id.qiyi_subject_album_menu_pager);
        // Up to 150 rounds, each 20 ms of real time and 100 ms of looper time, until the pager
        // receives data.
        for (int i = 0; i < 150 && pager.getDataSourceList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, pager.getDataSourceList().size());
        assertFalse(activity.findViewById(R.id.qiyi_subject_album_progressbar).isShown());
    }

    @Test
    public void theHorizontalKindListsSubjectAlbumsToo() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startSubjectAlbumActivity(app, "2", 1, null, "TV series");
        Activity activity = Robolectric.buildActivity(HorizontalSubjectAlbumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        DrawingOrderListView<?> list = (DrawingOrderListView<?>) activity.findViewById(R.id.qiyi_subject_album_listview);
        // The adapter stays null until data arrives, so its appearance marks the load.
        for (int i = 0; i < 150 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, list.getAdapter().getCount());
        assertFalse(activity.findViewById(R.id.qiyi_subject_album_progressbar).isShown());
    }

    @Test
    public void anUnknownIdShowsTheListErrorOnBothKinds() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // One loop covers both kinds. getNextStartedActivity removes each recorded intent as it
        // reads it, so every pass gets the intent it has just started.
        for (int layout = 1; layout <= 2; layout++) {
            IntentUtils.startSubjectAlbumActivity(app, "555", layout, null, "Unknown");
            Intent intent = shadowOf(app).getNextStartedActivity();
            Class<? extends Activity> kind = layout == 1 ? HorizontalSubjectAlbumActivity.class : VerticalSubjectAlbumActivity.class;
            Activity activity = Robolectric.buildActivity(kind, intent).setup().get();
            ProgressBarItem tip = (ProgressBarItem) activity.findViewById(R.id.qiyi_subject_album_progressbar);
            String error = activity.getString(R.string.albumlist3_load_error);
            // Polls until the progress item's text equals the load-error string.
            for (int i = 0; i < 150 && !error.contentEquals(tip.getText()); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(error, tip.getText().toString());
            // The error shows in the same item that serves as the progress bar, so here that item
            // must stay visible.
            assertTrue(tip.isShown());
        }
    }
}
