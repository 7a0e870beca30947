/*
 * Opens the TV-series channel's list through the intent the home builds, waits for the grid to
 * hold three cells, and checks that clicking the first one starts the detail page with the album
 * attached.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A catalog channel opened from the home lists its albums; a clicked series opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class ChannelAlbumListTest {

    @Test
    public void listsChannelAlbumsAndOpensClickedOne() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAlbumlistActivity(app, "TV series", "2");
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(HorizontalActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        // Each round sleeps 20 ms of real time and advances the main looper by 100 ms so the
        // background album load can post its cells. The loop stops as soon as a third cell exists,
        // and the assert after it reports the timeout.
        for (int i = 0; i < 150 && grid.getViewByPos(2) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(grid.getViewByPos(2));

        View first = grid.getViewByPos(0);
        // Focus comes before the click, as a remote selects a cell before OK.
        first.requestFocus();
        first.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        // The detail page is started by action string rather than by component, so the action is
        // what is compared; the album travels as the serializable "albumInfo" extra.
        assertEquals("com.velreren.video.ui.detail.QAlbumDetailActivity", opened.getAction());
        assertNotNull(opened.getSerializableExtra("albumInfo"));
    }
}
