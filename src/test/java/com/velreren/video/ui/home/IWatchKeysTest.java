package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.play.PlayMetro;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.home.adapter.v31.QTabIWatchPage;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * i-watch channels: OK on one plays it full screen; the page showing them plays the first in the home
 * window. An own sandbox keeps the static state the playing home leaves from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.ui.home.IWatchKeysTest")
public class IWatchKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void ok(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPlays(String channelId, String type, Intent started) {
        assertEquals(HomePlay.METRO_ACTION, started.getAction());
        assertEquals(channelId, started.getStringExtra("play_id"));
        assertEquals(type, started.getStringExtra("play_type"));
    }

    /** On a TV's screen, where the tab bar has room for every tab's name. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void theHomesIWatchPagePlaysItsFirstChannelInTheWindowAndOkPlaysATileFullScreen() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        QIWatchListDataRequest.getInstance().requestDataInThread(new Bundle());
        List<AppStoreItem> channels = QIWatchListDataRequest.getInstance().getIChannelList();
        HomeActivity home = HomeTests.startHome();
        shadowOf(app).clearStartedServices();

        QTabIWatchPage page = (QTabIWatchPage) HomeTests.showTab(home, QTabIWatchPage.class);
        HomeTests.waitFor("the i-watch page shows its channels", () -> page.getChildByIndex(2).getTag() != null);
        Intent window = shadowOf(app).getNextStartedService();
        assertPlays(channels.get(0).getId(), "window_play", window);
        // the window sits over the first tile, on screen
        int[] tile = new int[2];
        page.getChildByIndex(0).getLocationOnScreen(tile);
        assertTrue(Math.abs(window.getIntExtra("PLAY_PARAM_X", -1) - tile[0]) < page.getChildByIndex(0).getWidth());

        page.getChildByIndex(1).requestFocus();
        ok(home);
        assertPlays(channels.get(1).getId(), PlayMetro.TYPE_FULL_WINDOW, shadowOf(app).getNextStartedService());
    }

    @Test
    public void theIWatchListOpenedByItsActionLoadsTheChannelsItselfAndOkPlaysOne() throws Exception {
        QIWatchListDataRequest.getInstance().getDataMap().clear();
        Intent intent = new Intent(IntentUtils.getActionName(IWatchListActivity.class.getName()));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(IWatchListActivity.class.getName(), target.activityInfo.name);
        Activity list = Robolectric.buildActivity(IWatchListActivity.class, intent).setup().visible().get();
        shadowOf(list).clearStartedServices();
        TextView count = (TextView) list.findViewById(R.id.app_sum_text);
        HomeTests.waitFor("the list counts its channels", () -> count.getText().toString().startsWith(" 3"));

        VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.app_gridview_layout);
        grid.getViewByPos(2).requestFocus();
        ok(list);
        String third = QIWatchListDataRequest.getInstance().getIChannelList().get(2).getId();
        assertPlays(third, PlayMetro.TYPE_FULL_WINDOW, shadowOf(list).getNextStartedService());
    }
}
