/*
 * Opens SourceDetailActivity through DetailLauncher.startSourceDetail with an Album that carries a
 * qpId, the name "Evening Table" and a source code, then polls until the loading view hides. One
 * test checks that the title comes from the passed album and that the list holds four programmes.
 * It also checks that clicking the second programme starts PlayerActivity with that programme's
 * order in the album extra. The other test checks that an unknown id shows the error view.
 */
package com.velreren.video.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.utils.DetailLauncher;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The source detail page lists a dated album's programmes from the catalog and plays the one clicked. */
@RunWith(RobolectricTestRunner.class)
public class SourceDetailActivityTest {

    private static Activity open(String qpId, String sourceCode) throws InterruptedException {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Album album = new Album();
        album.qpId = qpId;
        album.name = "Evening Table";
        album.sourceCode = sourceCode;
        DetailLauncher.startSourceDetail(app, 0, "mailbox", album, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(SourceDetailActivity.class, intent).setup().get();
        // The page counts as loaded once the loading view is no longer visible, whether the list
        // or the error came up. The wait is capped at 150 rounds.
        for (int i = 0; i < 150 && activity.findViewById(R.id.source_detail_loading).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return activity;
    }

    @Test
    public void listsProgrammesAndPlaysClickedOne() throws Exception {
        Activity activity = open("v600", "6");
        assertEquals("Evening Table", ((TextView) activity.findViewById(R.id.source_detail_title)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.source_detail_list);
        assertEquals(4, list.getAdapter().getCount());
        // The adapter item is read before the click so the started intent can be matched against
        // it.
        Album second = (Album) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        // The started intent must name PlayerActivity as its component, and the album it carries
        // must match adapter item 1 by order.
        assertEquals(second.order, ((Album) play.getSerializableExtra(PlayerController.KEY_ALBUM)).order);
    }

    @Test
    public void unknownAlbumShowsError() throws Exception {
        Activity activity = open("nosuch", "6");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.source_detail_error).getVisibility());
    }
}
