/*
 * Adds a favourite for the default user through the synchronous user API, opens the favourites
 * page and checks the listed title. It then clears everything through the menu and the confirm
 * dialog, and polls the API until the user's total reaches zero. A second test opens the page
 * without adding anything and waits for the empty-result panel. idleUntil polls a view's
 * visibility while advancing the looper, and favourites reads the user's total through the API.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.item.PortraitView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Favourites: the user's favourites are listed; clearing them all empties them for real. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteActivityTest {
    /**
     * Callback for calls whose result the test does not check; both outcomes are dropped, so a
     * failed call only shows up in later assertions.
     */
    private static final IApiCallback<ApiResultCode> IGNORE = new IApiCallback<ApiResultCode>() {
        public void onSuccess(ApiResultCode result) {
        }

        public void onException(ApiException e) {
        }
    };

    /**
     * Polls up to 150 rounds of a 20 ms sleep plus 100 ms of looper time until the view has the
     * wanted visibility. It returns silently on timeout, so callers assert afterwards.
     */
    static void idleUntil(Activity activity, int id, int visibility) throws InterruptedException {
        for (int i = 0; i < 150 && activity.findViewById(id).getVisibility() != visibility; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static int favourites(String user) {
        // The one-element array lets the anonymous callback hand back the total. It stays -1 when
        // onException runs, so the clearing loop stops polling (-1 is not above zero) and the
        // final assert of zero then fails.
        final int[] total = { -1 };
        UserHelper.collectListForAnonymity.callSync(new IApiCallback<ApiResultCollectList>() {
            public void onSuccess(ApiResultCollectList result) {
                total[0] = result.total;
            }

            public void onException(ApiException e) {
            }
        }, user, "1", "100");
        return total[0];
    }

    private Activity open() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startFavoriteActivity(app);
        return Robolectric.buildActivity(FavouriteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void listsFavouritesAndClearsAll() throws Exception {
        String user = QiyiVideoClient.get().getDefaultUserId();
        // The favourite is added before the page opens, so the page's first load includes it.
        UserHelper.collectForAnonymity.callSync(IGNORE, user, "t200", "");
        Activity activity = open();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.vertical_gridview_layout);
        for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(grid.getViewByPos(0));
        assertEquals("Night Patrol", ((PortraitView) grid.getViewByPos(0)).getText());

        // MENU opens the options, where clear-all is the view tagged 0 inside albumlist_container.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        View clearAll = activity.findViewById(R.id.albumlist_container).findViewWithTag(0);
        clearAll.performClick();
        // Clearing asks for confirmation; OK on the latest dialog confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_ok).performClick();
        // The count is read again through the API, up to 150 times with 20 ms sleeps. The looper
        // is not advanced here, so only the API's total is checked, not the page.
        for (int i = 0; i < 150 && favourites(user) > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, favourites(user));
    }

    @Test
    public void noFavouritesShowsEmptyPage() throws Exception {
        Activity activity = open();
        // With nothing added, the empty-result panel must become visible; the wait returns either
        // way and the assert decides.
        idleUntil(activity, R.id.update_date_no_result_panel, View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.update_date_no_result_panel).getVisibility());
    }
}
