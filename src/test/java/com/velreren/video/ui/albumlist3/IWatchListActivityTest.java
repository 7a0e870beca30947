/*
 * Loads the IWatch channels through the home's request singleton, opens the IWatch list and checks
 * its count label. It then checks that clicking the second cell starts the home play service for
 * full-window play of that channel.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The IWatch list shows the IWatch channels the home loaded; a click plays the channel full screen. */
@RunWith(RobolectricTestRunner.class)
public class IWatchListActivityTest {

    @Test
    public void listsLoadedChannelsAndPlaysClickedOne() throws Exception {
        QIWatchListDataRequest request = QIWatchListDataRequest.getInstance();
        request.startRequest();
        // The page reads this singleton's list, so the test waits up to 250 sleeps of 20 ms for it
        // to be set before building the activity.
        for (int i = 0; i < 250 && request.getIChannelList() == null; i++) {
            Thread.sleep(20);
        }
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startIWatchListActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(IWatchListActivity.class, intent).setup().get();

        // The label has the form " <count><app_item_count> "; the three loaded channels give " 3"
        // plus that string plus " ".
        assertEquals(" 3" + activity.getString(R.string.app_item_count) + " ",
                ((TextView) activity.findViewById(R.id.app_sum_text)).getText().toString());
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.app_gridview_layout);
        // A third cell means all three loaded channels are laid out.
        assertNotNull(grid.getViewByPos(2));
        // Not the services the app's start-up starts (its log recording).
        shadowOf(activity).clearStartedServices();
        grid.getViewByPos(1).performClick();
        // Playback is started as a service, not an activity. After the clear, the first started
        // service must be the play request with METRO_ACTION, the second channel's play_id iw2 and
        // play_type full_window_play.
        Intent play = shadowOf(activity).getNextStartedService();
        assertEquals(HomePlay.METRO_ACTION, play.getAction());
        assertEquals("iw2", play.getStringExtra("play_id"));
        assertEquals("full_window_play", play.getStringExtra("play_type"));
    }
}
