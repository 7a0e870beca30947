/*
 * Uploads two history records for the default user through the synchronous user API, opens the
 * play-history page and waits for two cells. It then focuses the first cell, deletes it through
 * the menu and waits for the grid to drop to one cell. firstEpisode looks up the episode id each
 * record is uploaded for, and countItems counts the cells the grid returns.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Play history: what the user played is listed; deleting the focused one removes it for real. */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryActivityTest {

    /**
     * Calls the episode list synchronously and returns the first entry's tvQid; null stays when
     * onException runs, and an empty list throws from get(0).
     */
    private static String firstEpisode(String albumId) {
        final String[] tvQid = { null };
        TVApi.episodeList.callSync(new IApiCallback<ApiResultEpisodeList>() {
            public void onSuccess(ApiResultEpisodeList result) {
                tvQid[0] = result.data.get(0).tvQid;
            }

            public void onException(ApiException e) {
            }
        }, albumId, "0", "0", "1", "1");
        return tvQid[0];
    }

    /**
     * Counts from position 0 up to the first position with no view, so an empty grid gives 0.
     */
    private static int countItems(VerticalGridView grid) {
        int n = 0;
        while (grid.getViewByPos(n) != null) {
            n++;
        }
        return n;
    }

    @Test
    public void listsHistoryAndDeletesOne() throws Exception {
        IApiCallback<ApiResultCode> ignore = new IApiCallback<ApiResultCode>() {
            public void onSuccess(ApiResultCode result) {
            }

            public void onException(ApiException e) {
            }
        };
        String user = QiyiVideoClient.get().getDefaultUserId();
        // Records go to two different albums, so the history holds two separate entries.
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, firstEpisode("f100"), "120");
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, firstEpisode("f101"), "60");

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startPlayHistoryActivity(app);
        Activity activity = Robolectric.buildActivity(PlayHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && countItems(grid) < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(2, countItems(grid));

        // Focus is set through the grid, so the menu's delete acts on the first cell.
        grid.requestChildFocus(0);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // The delete entry is the view tagged 0 inside albumlist_container once MENU has opened
        // the options.
        android.view.View delete = activity.findViewById(R.id.albumlist_container).findViewWithTag(0);
        assertNotNull(delete);
        delete.performClick();
        // Deletion and the grid's refresh happen asynchronously, so the looper is advanced until
        // exactly one cell remains, and the assert after the loop reports a timeout.
        for (int i = 0; i < 150 && countItems(grid) != 1; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(1, countItems(grid));
    }
}
