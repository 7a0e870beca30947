/*
 * Seeds the server-side history or favourites for the default user with synchronous UserHelper
 * calls, opens the record activity and counts grid rows through its last index. Edits go through
 * the menu key: its tag-0 item followed by a tap on a grid item removes that item, and its tag-1
 * item opens a confirm dialog that clears everything. After each UI change the test queries the
 * server again with another synchronous call, so a change that only touched the screen still
 * fails.
 */
package com.velreren.video.ui.recordfavourite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.ui.album4.model.AlbumIntentModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** History page (the default) and favourites page: the user's played series are listed; delete removes one, clear removes all, on the server too. */
@RunWith(RobolectricTestRunner.class)
public class RecordFavouriteActivityTest {
    /**
     * Callback for seeding calls whose outcome is not checked here. A failed upload shows up later
     * as a wrong row count.
     */
    private final IApiCallback<ApiResultCode> ignore = new IApiCallback<ApiResultCode>() {
        public void onSuccess(ApiResultCode result) {
        }

        public void onException(ApiException e) {
        }
    };

    /**
     * Polls up to 150 rounds, each sleeping 20 ms and advancing the looper clock 100 ms so delayed
     * posts fire. getLastIndex is zero-based, so adding 1 gives the row count, and a count of 0 is
     * reached only when it returns -1.
     */
    private static void waitFor(VerticalGridView grid, int count) throws InterruptedException {
        for (int i = 0; i < 150 && grid.getLastIndex() + 1 != count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(count, grid.getLastIndex() + 1);
    }

    /**
     * The one-element array lets the anonymous callback pass the size back. If the call reports an
     * exception, the result stays -1 and the caller's assert fails.
     */
    private static int serverCount(String user) {
        final int[] n = { -1 };
        UserHelper.historyListForAnonymity.callSync(new IApiCallback<ApiResultHistoryList>() {
            public void onSuccess(ApiResultHistoryList result) {
                n[0] = result.data.size();
            }

            public void onException(ApiException e) {
            }
        }, user, "50", "", "");
        return n[0];
    }

    @Test
    public void listsHistoryDeletesOneAndClears() throws Exception {
        String user = QiyiVideoClient.get().getDefaultUserId();
        // Two entries with different ids, so the history grid should show two rows.
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, "t20001", "120");
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, "t20101", "60");

        RecordFavouriteActivity activity = Robolectric.buildActivity(RecordFavouriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordFavouriteActivity.class)).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.record_grid);
        waitFor(grid, 2);

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.findViewById(R.id.stl_menu).findViewWithTag(0).performClick();
        grid.getViewByPosition(0).performClick();
        waitFor(grid, 1);
        // Extra looper time and a real sleep give the delete request time to reach the server
        // before the server-side count is taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Thread.sleep(200);
        assertEquals(1, serverCount(user));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.findViewById(R.id.stl_menu).findViewWithTag(1).performClick();
        // The clear item only opens a confirm dialog, and its OK button is what performs the
        // clear.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_ok).performClick();
        waitFor(grid, 0);
        Thread.sleep(200);
        assertEquals(0, serverCount(user));
    }

    @Test
    public void favouritesPageDeletesOneAfterTheServerAgrees() throws Exception {
        String user = QiyiVideoClient.get().getDefaultUserId();
        UserHelper.collectForAnonymity.callSync(ignore, user, "f100", "");
        UserHelper.collectForAnonymity.callSync(ignore, user, "a400", "");
        // This page type opens the favourites fragment instead of the default history page.
        AlbumIntentModel model = new AlbumIntentModel();
        model.setPageType("FootFavouriteFragment");

        RecordFavouriteActivity activity = Robolectric.buildActivity(RecordFavouriteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecordFavouriteActivity.class)
                        .putExtra("intent_model", model)).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.record_grid);
        waitFor(grid, 2);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        activity.findViewById(R.id.stl_menu).findViewWithTag(0).performClick();
        grid.getViewByPosition(0).performClick();
        waitFor(grid, 1);

        final int[] n = { -1 };
        UserHelper.collectListForAnonymity.callSync(new IApiCallback<ApiResultCollectList>() {
            public void onSuccess(ApiResultCollectList result) {
                n[0] = result.data.size();
            }

            public void onException(ApiException e) {
            }
        }, user, "1", "60");
        assertEquals(1, n[0]);
    }
}
