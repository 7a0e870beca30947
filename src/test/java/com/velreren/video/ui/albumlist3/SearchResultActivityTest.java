package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.albumpage.SearchResultActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A search word lists the catalog albums it finds; a clicked series opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void listsFoundAlbumsAndOpensClickedSeries() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startSearchResultActivity(app, "Silk Road", 6, null, null, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Silk Road Inn", ((BaseGridItem) grid.getViewByPos(0)).getText());
        assertNull(grid.getViewByPos(1));

        grid.getViewByPos(0).requestFocus();
        grid.getViewByPos(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.velreren.video.ui.detail.QAlbumDetailActivity", opened.getAction());
        assertEquals("t201", ((Album) opened.getSerializableExtra("albumInfo")).qpId);
    }
}
