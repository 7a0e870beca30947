/*
 * Checks that each way into PlayerActivity ends with the expected video or record: an episode
 * button on the detail page, the play-history page, the watch-track play command (as a new launch
 * and as a new intent to a running player), the player settings screen, a phone's pull request, an
 * i-watch channel through the HomePlay service, and a 3D album. Each entry screen is built with
 * Robolectric. The intent it starts is taken from its shadow and passed to the next buildActivity,
 * so the real intent path is exercised. The waitFor here advances the looper clock on each poll,
 * so timed work moves on while the test waits.
 */
package com.velreren.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.detail.QAlbumDetailActivity;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;
import com.velreren.video.utils.DetailIntentUtils;
import com.velreren.video.utils.PlayerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The full-screen player reached from its entries: the detail page, the watch-track command, the settings screen, a phone. */
@RunWith(RobolectricTestRunner.class)
public class PlayerEntriesTest {
    /**
     * Builds and sets up the player from the given intent and returns it only once it reports the
     * playing state.
     */
    private static QiyiVideoPlayer playing(Intent intent) throws Exception {
        QiyiVideoPlayer player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get().getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        return player;
    }

    /**
     * Each poll moves the main looper's clock forward by 50 ms instead of only running tasks that
     * are already due, so delayed work progresses while the test waits. The limit is 10 s of
     * wall-clock time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    @Test
    public void anEpisodeButtonOfTheDetailPagePlaysThatEpisode() throws Exception {
        Catalog.Item item = PlayerTests.media("t200");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Album album = new Album();
        album.qpId = "t200";
        DetailIntentUtils.startAlbumDetail(app, album, "detailrec");
        // The detail page is built from the intent startAlbumDetail actually started, not from one
        // made by the test.
        Activity detail = Robolectric.buildActivity(QAlbumDetailActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        LinearLayout episodes = (LinearLayout) detail.findViewById(R.id.detail_episodes);
        // The episode buttons load asynchronously; at least three are needed so that index 2
        // exists.
        waitFor(() -> episodes.getChildCount() > 2);

        // Child 2 is the third button. The checks below expect episode index 2 in the catalog,
        // which is play order 3.
        episodes.getChildAt(2).performClick();
        QiyiVideoPlayer player = playing(shadowOf(detail).getNextStartedActivity());
        assertEquals(item.episodes.get(2).tvQid, player.getCurrentVideo().getTvId());
        assertEquals(3, player.getCurrentVideo().getPlayOrder());
    }

    /**
     * Counts grid positions from 0 until the first one without a view, so an empty grid gives 0
     * and a gap cuts the count short.
     */
    private static int rows(VerticalGridView grid) {
        int n = 0;
        while (grid.getViewByPos(n) != null) {
            n++;
        }
        return n;
    }

    @Test
    public void theHistoryListsEveryKindAndReloadsAfterPlaying() throws Exception {
        // Results and failures of the setup calls below are ignored; only the rows shown
        // afterwards are checked.
        IApiCallback<ApiResultCode> ignore = new IApiCallback<ApiResultCode>() {
            public void onSuccess(ApiResultCode result) {
            }

            public void onException(ApiException e) {
            }
        };
        String user = QiyiVideoClient.get().getDefaultUserId();
        Catalog c = Catalog.get();
        // Clears the anonymous history first, so only the two uploads below are listed, one film
        // and one series.
        UserHelper.clearHistoryForAnonymity.callSync(ignore, user);
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, c.item("f100").episodes.get(0).tvQid, "120");
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, c.item("t200").episodes.get(0).tvQid, "60");
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        UnifiedIntents.startPlayHistoryActivity(app);
        ActivityController<PlayHistoryActivity> history = Robolectric.buildActivity(PlayHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        VerticalGridView grid = (VerticalGridView) history.get().findViewById(R.id.vertical_gridview_layout);
        waitFor(() -> rows(grid) == 2);

        // Focuses the first row, then sends OK down and up, so the grid's click handling sees a
        // full key press.
        grid.requestChildFocus(0);
        history.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        history.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // Only the launched component is checked; the player itself is not started.
        assertEquals(PlayerActivity.class.getName(), shadowOf(history.get()).getNextStartedActivity().getComponent().getClassName());
        // A third entry is added while the history page is in the background.
        UserHelper.uploadHistoryForAnonymity.callSync(ignore, user, c.item("f101").episodes.get(0).tvQid, "30");
        // A full stop-and-restart cycle must make the page reload, which shows the third row.
        history.pause().stop().restart().start().resume();
        waitFor(() -> rows(grid) == 3);
    }

    @Test
    public void theWatchTrackPlayCommandResumesItsVideo() throws Exception {
        Catalog.Item item = PlayerTests.media("t201");
        // The action is built from the package name; cmdInfo asks for the second episode of t201,
        // starting at 300000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication().getPackageName() + ".action.ACTION_PLAYVIDEO")
                .putExtra("cmdstring", "playInfo")
                .putExtra("cmdInfo", "{\"version\":\"1.0\",\"vrsAlbumId\":\"t201\",\"vrsTvId\":\""
                        + item.episodes.get(1).tvQid + "\",\"startTime\":300000}");
        // The component comes from the package manager's match for the action, so the manifest's
        // intent filter decides which activity receives the command.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        QiyiVideoPlayer player = playing(intent);
        assertEquals(item.episodes.get(1).tvQid, player.getCurrentVideo().getTvId());
        // startTime is in milliseconds: 300000 is five minutes, and the player must be at or past
        // that point.
        assertTrue(String.valueOf(PlayerTests.position(player)), PlayerTests.position(player) >= 300000);
    }

    @Test
    public void theWatchTrackPlayCommandReachingTheRunningPlayerPlaysItsVideo() throws Exception {
        Catalog.Item item = PlayerTests.media("t201");
        ActivityController<PlayerActivity> page = Robolectric.buildActivity(PlayerActivity.class,
                PlayerUtils.createPlayIntent(RuntimeEnvironment.getApplication(), PlayerTests.catalogAlbum("f100"), "test")).setup();
        QiyiVideoPlayer player = page.get().getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);

        // The command reaches the player already showing f100 through newIntent, not through a
        // fresh launch.
        page.newIntent(new Intent().putExtra("cmdstring", "playInfo").putExtra("cmdInfo", "{\"version\":\"1.0\",\"vrsAlbumId\":\"t201\",\"vrsTvId\":\""
                + item.episodes.get(1).tvQid + "\",\"startTime\":300000}"));
        // getCurrentVideo is checked for null because the player can be between videos while it
        // switches.
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING && player.getCurrentVideo() != null
                && item.episodes.get(1).tvQid.equals(player.getCurrentVideo().getTvId()));
    }

    @Test
    public void theSettingsScreensChoicesReachThePlayerAndTheMenusSkipWatchesTheClosing() throws Exception {
        Activity settings = Robolectric.buildActivity(QPlayerSettingsActivity.class).setup().get();
        // Skipping off and standard definition are chosen on the settings screen before the player
        // starts.
        settings.findViewById(R.id.player_settings_skip_off).performClick();
        settings.findViewById(R.id.player_settings_def_standard).performClick();
        Catalog.Item item = PlayerTests.media("a401");
        PlayerActivity activity = PlayerTests.playing(Catalog.get().album(item));
        QiyiVideoPlayer player = activity.getPlayer();
        // head is in seconds; with skipping off, playback starts before the opening ends.
        assertTrue(PlayerTests.position(player) < item.head * 1000);
        assertEquals(1, player.getCurrentVideo().getCurDefinition().getValue());

        // The closing starts tail seconds before the end, converted to milliseconds. For example,
        // a length of 600 and a tail of 60 give (600 - 60) * 1000 = 540 000.
        int closing = (Integer.parseInt(item.episodes.get(0).len) - item.tail) * 1000;
        // Seeks 2 s before the closing, then lets 5 s pass, so playback enters the closing. With
        // skipping off, episode 1 keeps playing.
        player.playerController.seekTo(closing - 2000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, player.getCurrentVideo().getPlayOrder());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup skip = (ViewGroup) player.getPlayerView().getMenuPanel().findViewById(R.id.panel_menu_skiphead_content);
        // The first option of the menu's skip group is clicked; after it the player moves on to
        // episode 2.
        skip.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        assertEquals(2, player.getCurrentVideo().getPlayOrder());
        // The menu's choice is written to the settings screen's preferences, so KEY_SKIP reads
        // true afterwards.
        assertTrue(settings.getSharedPreferences(QPlayerSettingsActivity.PREFS, Context.MODE_PRIVATE)
                .getBoolean(QPlayerSettingsActivity.KEY_SKIP, false));
    }

    @Test
    public void aPhonePullsTheVideoPlayingFullScreen() throws Exception {
        Catalog.Item item = PlayerTests.media("f103");
        PlayerActivity activity = PlayerTests.playing(Catalog.get().album(item));

        // Clears any earlier pull state, so the reply below describes only the video playing now.
        MultiScreenManager.getInstance().clearPullMedia(activity);
        // The reply must contain the tvQid of the video playing full screen.
        String reply = MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"pullvideo\"}");
        assertTrue(reply, reply.contains(item.episodes.get(0).tvQid));
    }

    @Test
    public void anIWatchChannelPlayedFullScreenKeepsItsRecordUnderTheChannel() throws Exception {
        Catalog.Item item = PlayerTests.media("f100");
        Application app = RuntimeEnvironment.getApplication();
        // fullWindowPlay starts the HomePlay service, which is picked up below with
        // getNextStartedService.
        HomePlay.fullWindowPlay(app, "iw2");
        QIWatchListDataRequest request = QIWatchListDataRequest.getInstance();
        request.startRequest();
        // The channel list must be loaded before the service handles the command.
        waitFor(() -> request.getIChannelList() != null);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, IWatchListActivity.class);
        // Reports IWatchListActivity as the top task, so HomePlay runs as if launched from the
        // i-watch list page.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        ServiceController<HomePlay> service = Robolectric.buildService(HomePlay.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
        waitFor(() -> activity.getPlayer().getPlayerState() == PlayerController.STATE_PLAYING);
        // Three seconds of play give the record a position, and OK then pauses, which is when the
        // record is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // iw2 plays the list pl1, under which the window keeps its place.
        waitFor(() -> item.episodes.get(0).tvQid.equals(IKanPlayPreference.getVrsTvIdOfChannel(app, "pl1")));
        // Destroys the service so it does not carry over into later tests.
        service.destroy();
    }

    @Test
    public void aStereoVideoTurnsTheDevices3DOn() throws Exception {
        Album album = Catalog.get().album(PlayerTests.media("f101"));
        // Marks the album as 3D before it is played.
        album.is3D = 1;
        System.setProperty(com.velreren.video.project.Project.PROPERTY_PROJECT, "lesheng");
        try {
            // The project is set up again so the new property takes effect.
            com.velreren.video.project.Project.setupWithContext(RuntimeEnvironment.getApplication());
            PlayerTests.playing(album);
            // mIsOpen3DMode is private, so it is read by reflection from the config of the current
            // project.
            Field open = com.velreren.video.project.AppConfig.class.getDeclaredField("mIsOpen3DMode");
            open.setAccessible(true);
            assertTrue(open.getBoolean(com.velreren.video.project.Project.get().getConfig()));
        } finally {
            // Clears the property and sets the project up again, so later tests run with the
            // default configuration.
            System.clearProperty(com.velreren.video.project.Project.PROPERTY_PROJECT);
            com.velreren.video.project.Project.setupWithContext(RuntimeEnvironment.getApplication());
        }
    }
}
