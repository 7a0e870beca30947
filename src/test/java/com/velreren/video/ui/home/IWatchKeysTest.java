/*
 * Robolectric tests for playing i-watch channels from the home screen and from the i-watch list.
 * Each test checks the intents the screens send to the HomePlay service: the action, the channel
 * id and the play type. The first test loads the channel list, starts the home screen, and shows
 * the i-watch tab. It checks the window-play intent for the first channel, then presses OK on the
 * second tile. It then runs that full-screen intent through HomePlay and PlayerActivity, plays for
 * 12 s, backs out, presses OK again, and checks where playback resumes. The second test opens the
 * list through its action alone and checks the intent sent by OK on its third channel.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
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
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.app.PlayerController;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/**
 * i-watch channels: OK on one plays it full screen, again where it was left; the page showing them plays the
 * first in the home window. An own sandbox keeps the static state the playing home leaves from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.ui.home.IWatchKeysTest")
public class IWatchKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends a full press, down then up, as a remote does. Idling the main looper afterwards runs
     * whatever the key posted before the caller checks the started services.
     */
    private static void ok(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertPlays(String channelId, String type, Intent started) {
        // Every play request, in a window or full screen, uses the same action, and the two extras
        // tell which channel to play and how.
        assertEquals(HomePlay.METRO_ACTION, started.getAction());
        assertEquals(channelId, started.getStringExtra("play_id"));
        assertEquals(type, started.getStringExtra("play_type"));
    }

    /** Runs the play service that OK started over the home: the full-screen player, once it plays. */
    private ActivityController<PlayerActivity> playFullScreen(Intent play) throws Exception {
        // Delivers the intent to a fresh HomePlay through create and startCommand (flags 0, start
        // id 1). The service is expected to start PlayerActivity, and the next started activity
        // intent is taken from the application to build that player.
        Robolectric.buildService(HomePlay.class, play).create().startCommand(0, 1);
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The player has to reach the playing state within waitFor's limit, or the test fails with
        // this message.
        HomeTests.waitFor("the channel plays", () -> player.get().getPlayer().getPlayerState() == PlayerController.STATE_PLAYING);
        return player;
    }

    /** On a TV's screen, where the tab bar has room for every tab's name. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void theHomesIWatchPagePlaysItsFirstChannelInTheWindowAndOkPlaysATileFullScreenWhereItWasLeft() throws Exception {
        // Robolectric connects any bindService call for HomePlay to this binder, so the home's
        // binding to the play service succeeds without a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        QIWatchListDataRequest.getInstance().requestDataInThread(new Bundle());
        // Read after the request, so each channel's position in this list can be matched to a tile
        // position on the page.
        List<AppStoreItem> channels = QIWatchListDataRequest.getInstance().getIChannelList();
        HomeActivity home = HomeTests.startHome();
        // Services started while the home came up are dropped, so the next started service comes
        // from the i-watch page.
        shadowOf(app).clearStartedServices();

        QTabIWatchPage page = (QTabIWatchPage) HomeTests.showTab(home, QTabIWatchPage.class);
        // A tag on the third child is taken to mean that the page has bound its tiles to channel
        // data.
        HomeTests.waitFor("the i-watch page shows its channels", () -> page.getChildByIndex(2).getTag() != null);
        Intent window = shadowOf(app).getNextStartedService();
        assertPlays(channels.get(0).getId(), "window_play", window);
        // the window sits over the first tile, on screen
        int[] tile = new int[2];
        page.getChildByIndex(0).getLocationOnScreen(tile);
        // The window's X must lie within one tile width of the first tile's X on screen.
        assertTrue(Math.abs(window.getIntExtra("PLAY_PARAM_X", -1) - tile[0]) < page.getChildByIndex(0).getWidth());

        // With the second tile focused, OK must request the second channel, full screen.
        page.getChildByIndex(1).requestFocus();
        ok(home);
        Intent full = shadowOf(app).getNextStartedService();
        assertPlays(channels.get(1).getId(), PlayMetro.TYPE_FULL_WINDOW, full);

        // Watched full screen from the list's start (90 s) to 102 s and left, the channel opens again at 102 s.
        PlayerTests.media("f100");
        // the system tells the play service that the home is on top
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        // Tells the play service, through the activity manager's task list, that the home is the
        // top task's activity.
        top.topActivity = home.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        ActivityController<PlayerActivity> player = playFullScreen(full);
        // Twelve seconds of looper time, which takes playback from 90 s to 102 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        player.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        player.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back must finish the player activity.
        assertTrue(player.get().isFinishing());
        // Takes the finishing player through the rest of its lifecycle before the channel is
        // opened again.
        player.pause().stop().destroy();
        // Only the intent from the second OK should be taken next.
        shadowOf(app).clearStartedServices();
        ok(home);
        // The second tile still has focus, so OK asks for the same channel again. The position is
        // in milliseconds.
        int at = PlayerTests.position(playFullScreen(shadowOf(app).getNextStartedService()).get().getPlayer());
        // Leaving at 102 s gives 102000 ms. Up to 2 s more is allowed for playback while the new
        // player is being awaited.
        assertTrue(String.valueOf(at), at >= 102000 && at < 104000);
    }

    @Test
    public void theIWatchListOpenedByItsActionLoadsTheChannelsItselfAndOkPlaysOne() throws Exception {
        // The saved list is set to null first, so a channel count shown later has to come from the
        // list's own loading.
        QIWatchListDataRequest.getInstance().saveDataList("0", null);
        Intent intent = new Intent(IntentUtils.getActionName(IWatchListActivity.class.getName()));
        // Checks that the action alone resolves to IWatchListActivity, so the test opens the list
        // the way its action is used.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(IWatchListActivity.class.getName(), target.activityInfo.name);
        Activity list = Robolectric.buildActivity(IWatchListActivity.class, intent).setup().visible().get();
        // Services started during the list's start are dropped before OK is pressed.
        shadowOf(list).clearStartedServices();
        TextView count = (TextView) list.findViewById(R.id.app_sum_text);
        // The count text begins with a space and then the number of channels, here 3.
        HomeTests.waitFor("the list counts its channels", () -> count.getText().toString().startsWith(" 3"));

        VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.app_gridview_layout);
        // The third grid item, at position 2, matches the channel at index 2 of the loaded list,
        // whose id is checked below.
        grid.getViewByPos(2).requestFocus();
        ok(list);
        String third = QIWatchListDataRequest.getInstance().getIChannelList().get(2).getId();
        assertPlays(third, PlayMetro.TYPE_FULL_WINDOW, shadowOf(list).getNextStartedService());
    }
}
