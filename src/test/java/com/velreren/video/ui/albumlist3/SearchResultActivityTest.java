/*
 * Drives the search page the way the app opens it. UnifiedIntents.startSearchResultActivity is
 * fired from a bare activity, the intent it started is captured, and SearchResultActivity is built
 * from that intent. Each test polls until the grid has a view at position 0, reads item texts,
 * clicks an item and inspects the next started intent. The person test chains a second
 * SearchResultActivity from the click and walks its window's view tree with texts to collect the
 * visible labels; waitForGrid holds the shared polling.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.albumpage.SearchResultActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A search word lists the catalog albums it finds; a clicked series opens its detail page, a
 * clicked person the list of the person's albums with a label for each of their channels.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void listsFoundAlbumsAndOpensClickedSeries() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // Under Robolectric the launch only records the intent. getNextStartedActivity pops it so
        // it can be built into the real page.
        UnifiedIntents.startSearchResultActivity(app, "Silk Road", 6, null, null, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Silk Road Inn", ((BaseGridItem) grid.getViewByPos(0)).getText());
        // A missing view at position 1 means the word "Silk Road" found exactly one album.
        assertNull(grid.getViewByPos(1));

        grid.getViewByPos(0).requestFocus();
        grid.getViewByPos(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velreren.video.ui.detail.QAlbumDetailActivity", opened.getAction());
        // The detail page is addressed by action name rather than by component. The clicked album
        // travels serialized under "albumInfo", and its qpId shows which catalog entry was picked.
        assertEquals("t201", ((Album) opened.getSerializableExtra("albumInfo")).qpId);
    }

    @Test
    public void clickedPersonListsTheirAlbumsByChannel() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startSearchResultActivity(app, "Lin Hao", 6, null, null, 1);
        Activity search = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        VerticalGridView grid = waitForGrid(search);
        assertEquals("Lin Hao", ((BaseGridItem) grid.getViewByPos(0)).getText());
        grid.getViewByPos(0).requestFocus();
        grid.getViewByPos(0).performClick();

        Activity person = Robolectric.buildActivity(SearchResultActivity.class, shadowOf(search).getNextStartedActivity())
                .setup().visible().get();
        grid = waitForGrid(person);
        List<String> albums = new ArrayList<String>();
        // Counting stops at the first position without a view, so only the contiguous items the
        // grid currently holds are counted.
        for (int i = 0; grid.getViewByPos(i) != null; i++) {
            albums.add(((BaseGridItem) grid.getViewByPos(i)).getText());
        }
        assertEquals(4, albums.size());
        assertTrue(albums.contains("River of Lanterns") && albums.contains("Second Spring"));
        List<String> texts = new ArrayList<String>();
        texts(person.getWindow().getDecorView(), texts);
        // The check needs the "全部" label and one label for each of the person's two channels. The
        // collected list is the failure message, so a miss prints every visible text.
        assertTrue(texts.toString(), texts.contains("全部") && texts.contains("Films") && texts.contains("TV series"));
    }

    /**
     * Uses the same bounded poll as the first test: at most 150 rounds, each sleeping 20 ms and
     * advancing the main looper 100 ms, until position 0 has a view.
     */
    private static VerticalGridView waitForGrid(Activity activity) throws InterruptedException {
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return grid;
    }

    /**
     * The walk is depth-first and in pre-order, so texts come out in view-tree order. Any TextView
     * subclass, such as a Button, counts, but only while shown. Non-group views end the recursion.
     */
    private static void texts(View v, List<String> out) {
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
