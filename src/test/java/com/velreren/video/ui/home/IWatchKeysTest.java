package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.play.PlayMetro;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.home.adapter.v31.QTabIWatchPage;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** i-watch channels: OK on one plays it full screen; the page showing them plays the first in the home window. */
@RunWith(RobolectricTestRunner.class)
public class IWatchKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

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

    @Test
    public void theHomesIWatchPagePlaysItsFirstChannelInTheWindowAndOkPlaysATileFullScreen() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        QIWatchListDataRequest.getInstance().requestDataInThread(new Bundle());
        List<AppStoreItem> channels = QIWatchListDataRequest.getInstance().getIChannelList();
        GuideHelper.setShowGuide(app, false);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
        waitFor(() -> home.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof HomeFragment);

        // The page as the home holds a tab page: created with the application, then given the home.
        QTabIWatchPage page = new QTabIWatchPage(app, "home/v31/iwatch.json");
        page.onCreate();
        page.setActivity(home);
        ((ViewGroup) home.findViewById(R.id.home_fragment_container)).addView(page.getTileView());
        page.setSelected(true);
        waitFor(() -> page.getChildByIndex(2).getTag() != null);
        assertPlays(channels.get(0).getId(), "window_play", shadowOf(app).getNextStartedService());

        page.getChildByIndex(1).requestFocus();
        ok(home);
        assertPlays(channels.get(1).getId(), PlayMetro.TYPE_FULL_WINDOW, shadowOf(app).getNextStartedService());
    }

    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void theHomesOwnIWatchTabPlaysItsFirstChannelInTheWindowAndOkPlaysATileFullScreen() throws Exception {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        GuideHelper.setShowGuide(app, false);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
        waitFor(() -> home.findViewById(R.id.home_tab_bar_layout) != null
                && ((ViewGroup) home.findViewById(R.id.home_tab_bar_layout)).getChildCount() > 0);
        ViewGroup bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);
        BaseTabPage[] pages = QTabPageProvider.getInstance().getVisibleTabPages();
        int tab = 0;
        while (!(pages[tab] instanceof QTabIWatchPage)) {
            tab++;
        }
        QTabIWatchPage page = (QTabIWatchPage) pages[tab];
        // the tab's name focused in the tab bar brings its page in
        bar.getChildAt(tab).requestFocus();
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
        waitFor(() -> page.getChildByIndex(1).getTag() != null);
        List<AppStoreItem> channels = QIWatchListDataRequest.getInstance().getIChannelList();
        Intent window = null;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null;) {
            window = HomePlay.METRO_ACTION.equals(started.getAction()) ? started : window;
        }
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
        TextView count = (TextView) list.findViewById(R.id.app_sum_text);
        waitFor(() -> count.getText().toString().startsWith(" 3"));

        VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.app_gridview_layout);
        grid.getViewByPos(2).requestFocus();
        ok(list);
        String third = QIWatchListDataRequest.getInstance().getIChannelList().get(2).getId();
        assertPlays(third, PlayMetro.TYPE_FULL_WINDOW, shadowOf(list).getNextStartedService());
    }
}
