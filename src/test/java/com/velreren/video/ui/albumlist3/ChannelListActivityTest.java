/*
 * Loads the channel list through the shared request singleton the home uses, then opens the
 * all-channels page and checks that a click on the second cell starts that channel's list with its
 * id and name as extras.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The all-channels page lists the catalog channels the home loaded; a click opens that channel's list. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListActivityTest {

    @Test
    public void listsLoadedChannelsAndOpensClickedOne() throws Exception {
        // The page builds its grid from this singleton's data, so the request must be started and
        // given up to 250 sleeps of 20 ms to fill before the activity is created.
        QChannelListDataRequest<?> request = QChannelListDataRequest.getInstance();
        request.startRequest();
        for (int i = 0; i < 250 && !request.hasData(); i++) {
            Thread.sleep(20);
        }
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startAllChannelActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(ChannelListActivity.class, intent).setup().get();

        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.app_gridview_layout);
        grid.getViewByPos(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Grid position 1 corresponds to element 1 of the request's channel data. Its numeric id
        // is turned into a string because the intent carries the id as a string extra.
        Channel second = (Channel) request.getChannelData().get(1).getImpData();
        assertEquals(String.valueOf(second.id), opened.getStringExtra("id"));
        assertEquals(second.name, opened.getStringExtra("channelName"));
    }
}
