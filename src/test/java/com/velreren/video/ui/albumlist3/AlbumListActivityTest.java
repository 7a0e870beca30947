/*
 * Opens a channel the way an outside caller would: OpenChannelCommand turns a bundle with
 * channelId and title into an intent, which builds AlbumListActivity. The test waits for the grid
 * to show cell 4, checks that there is no cell 5, and checks that the count reads "5 in all". It
 * then clicks the first cell and checks that a PlayerActivity intent carries that album by name.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.feature.open.OpenChannelCommand;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.item.PortraitView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A channel opened from outside lists that catalog channel's albums, with their total; a clicked film plays. */
@RunWith(RobolectricTestRunner.class)
public class AlbumListActivityTest {

    @Test
    public void listsChannelFilmsAndPlaysClickedOne() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle params = new Bundle();
        params.putString("channelId", "1");
        params.putString("title", "Films");
        // onProcess returns the command's result, and getResultData takes the intent out of it.
        Intent intent = (Intent) CommandParams.getResultData(new OpenChannelCommand(app).onProcess(params));
        Activity activity = Robolectric.buildActivity(AlbumListActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        // Polls at most 150 rounds, each a 20 ms sleep and 100 ms of looper time, until the fifth
        // cell appears.
        for (int i = 0; i < 150 && grid.getViewByPos(4) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(grid.getViewByPos(4));
        // Cells 0 to 4 and no more: the channel holds exactly five albums, which matches the count
        // line.
        assertNull(grid.getViewByPos(5));
        assertEquals("5 in all", ((TextView) activity.findViewById(R.id.album_list_album_count)).getText().toString().trim());
        // The first cell's text is the album name that the player intent must carry.
        String first = ((PortraitView) grid.getViewByPos(0)).getText();

        grid.getViewByPos(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Clicking a film starts play directly, not a detail page.
        assertEquals(PlayerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(first, ((Album) opened.getSerializableExtra("albumInfo")).name);
    }
}
