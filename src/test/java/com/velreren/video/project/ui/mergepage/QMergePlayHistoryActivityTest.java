/*
 * Sets the default user's play history through the API and then checks that the merged history
 * page lists exactly that one entry. It clears the history, fetches one episode list for f100 to
 * get an episode's tvQid, and uploads that id with the value "120". It then opens the page through
 * TclIntentUtils and waits for the grid's first cell.
 */
package com.velreren.video.project.ui.mergepage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.configs.tcl.tvplus.utils.TclIntentUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merged history page, opened by its intent, lists what the user played. */
@RunWith(RobolectricTestRunner.class)
public class QMergePlayHistoryActivityTest {

    @Test
    public void listsThePlayedAlbum() throws Exception {
        // History is kept per user for the whole run: start from an empty one.
        IApiCallback<ApiResultCode> ignore = new IApiCallback<ApiResultCode>() {
            public void onSuccess(ApiResultCode result) {
            }

            public void onException(ApiException e) {
            }
        };
        UserHelper.clearHistoryForAnonymity.callSync(ignore, QiyiVideoClient.get().getDefaultUserId());
        // A one-element array lets the anonymous callback hand back the id; it stays null if the
        // request fails.
        final String[] tvQid = { null };
        // The upload below reads tvQid[0] on the next statement, so the code relies on callSync
        // having run the callback before it returns.
        TVApi.episodeList.callSync(new IApiCallback<ApiResultEpisodeList>() {
            public void onSuccess(ApiResultEpisodeList result) {
                // Takes the first episode of the list; an empty list would throw inside the
                // callback.
                tvQid[0] = result.data.get(0).tvQid;
            }

            public void onException(ApiException e) {
            }
        }, "f100", "0", "0", "1", "1");
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, QiyiVideoClient.get().getDefaultUserId(), tvQid[0], "120");

        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        TclIntentUtils.startUserHistory(app);
        Activity page = Robolectric.buildActivity(QMergePlayHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VerticalGridView grid = (VerticalGridView) page.findViewById(R.id.vertical_gridview_layout);
        // Polls at most 150 rounds, each a 20 ms sleep and 100 ms of looper time, until cell 0 is
        // laid out.
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(grid.getViewByPos(0));
        // There is no second cell because the clear above left only the one uploaded entry.
        assertNull(grid.getViewByPos(1));
    }
}
