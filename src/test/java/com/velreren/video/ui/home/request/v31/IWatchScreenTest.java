/*
 * Registers a plain Binder for the HomePlay service, loads the i-watch list in the test thread,
 * then builds the screen and polls its first tile view until the third tile carries a model. The
 * first four tiles' texts are joined with '|', with a dash for a tile without a model. The
 * expected string therefore requires three channels in tiles 0 to 2, in list order, and an empty
 * tile 3.
 */
package com.velreren.video.ui.home.request.v31;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.home.QIWatchActivity;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.widget.metro.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The i-watch screen lists the channels of the i-watch list, one tile each. */
@RunWith(RobolectricTestRunner.class)
public class IWatchScreenTest {

    @Test
    public void theScreenListsTheIWatchChannels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder Robolectric hands back when the app binds the HomePlay component,
        // so a bind made by the screen gets a connection.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        QIWatchListDataRequest.getInstance().requestDataInThread(new Bundle());
        QIWatchActivity activity = Robolectric.buildActivity(QIWatchActivity.class).setup().get();
        TileView tiles = (TileView) ((ViewGroup) activity.findViewById(R.id.home_list_container)).getChildAt(0);
        // Tile 2 is the last one expected to fill, so its tag is the signal. Up to 300 rounds,
        // each advancing the looper 100 ms and sleeping 10 ms of real time, allow about 30 s of
        // looper time.
        for (int i = 0; i < 300 && tiles.getChildByIndex(2).getTag() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            AppStoreItem item = (AppStoreItem) tiles.getChildByIndex(i).getTag();
            // A tile with no model contributes '-' instead of throwing, so an empty fourth tile is
            // part of what is checked.
            shown.append(item == null ? "-" : item.getTextContent()).append('|');
        }
        assertEquals("Films for you|Weekend picks|Crime nights|-|", shown.toString());
    }
}
