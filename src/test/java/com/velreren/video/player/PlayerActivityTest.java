/*
 * Drives PlayerActivity under Robolectric from the intent PlayerUtils builds, then checks the
 * player's state, the anonymous play history, episode succession, the uid sent with stream
 * requests, the chosen definition and the error screens. Each test starts the activity with
 * setup(). It polls with waitFor until the player reaches a state, and it advances the main
 * looper's clock with play so that playback time passes. The history is read back synchronously
 * through UserHelper.historyListForAnonymity and matched by qpId. Tests that change shared objects
 * (the m3u8FromTvidVid answer, a catalog item's definitions) put them back in a finally block, so
 * later tests in the same run see the originals.
 */
package com.velreren.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultM3u8;
import com.velreren.video.AppHolder;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.data.Definition;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.utils.PlayerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The full-screen player, started by the intent PlayerUtils builds, on catalog videos. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Builds the play intent with "test" as its last argument and runs the activity through
     * create, start and resume with setup(). Only the activity is returned, so callers cannot
     * drive its later lifecycle; tests that need pause or destroy build their own controller.
     */
    private static PlayerActivity start(Album album) {
        Intent intent = PlayerUtils.createPlayIntent(RuntimeEnvironment.getApplication(), album, "test");
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, intent);
        return controller.setup().get();
    }

    /**
     * Checks the condition before each idle, so a condition that is already true returns at once.
     * Otherwise it runs the tasks queued on the main looper, sleeps 5 ms so work on other threads
     * can progress, and fails with "timed out" after 10 000 ms of wall-clock time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that span.
     * The tests rely on this to let that much playback time pass, for example play(3000) before
     * expecting at least 3 s in the history.
     */
    private static void play(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The play time, in seconds, that the history keeps for the album; -1 when it has none. */
    private static int historyTime(String qpId) {
        Album played = played(qpId);
        return played == null ? -1 : played.playTime;
    }

    /** The history's entry for the album (the video played and where), or null. */
    private static Album played(String qpId) {
        // A one-element array lets the anonymous callback hand back its match, because a local
        // captured by an inner class must be effectively final.
        final Album[] found = new Album[1];
        // found[0] is read right after this call, so the lookup relies on callSync delivering its
        // callback before it returns.
        UserHelper.historyListForAnonymity.callSync(new IVrsCallback<ApiResultHistoryList>() {
            @Override
            public void onSuccess(ApiResultHistoryList result) {
                // If the album appears more than once in the list, the last matching entry wins.
                for (Album a : result.data) {
                    if (qpId.equals(a.qpId)) {
                        found[0] = a;
                    }
                }
            }

            // A failed request leaves found[0] null, so historyTime returns -1 and any waitFor on
            // it keeps polling until it times out.
            @Override
            public void onException(ApiException e) {
            }
        }, AppHolder.getInstance().getDeviceId(), "60", "", "");
        return found[0];
    }

    @Test
    public void startedByIntentPlaysAndPauseRecordsHistory() throws Exception {
        PlayerActivity activity = start(PlayerTests.catalogAlbum("f100"));
        QiyiVideoPlayer player = activity.getPlayer();
        // Playback starts asynchronously after setup, so the test polls for the playing state
        // instead of asserting it at once.
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);

        play(3000);
        // OK (DPAD_CENTER) toggles playback; the next line asserts that it paused.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(PlayerController.STATE_PAUSED, player.getPlayerState());
        // The test polls because the history write is not awaited here. After 3000 ms of play the
        // stored time must reach at least 3 seconds.
        waitFor(() -> historyTime("f100") >= 3);
    }

    @Test
    public void aPositionPastTheOpeningIsKeptInHistory() throws Exception {
        // Keeps the controller, unlike start(), so the test can run the exit lifecycle itself
        // below.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class,
                PlayerUtils.createPlayIntent(RuntimeEnvironment.getApplication(), PlayerTests.catalogAlbum("f103"), "test")).setup();
        QiyiVideoPlayer player = controller.get().getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);

        // Plays for 120 s, yet the check below expects at least 200 s. The recorded time must
        // therefore include a starting position beyond zero, not just the time played.
        play(120000);
        // No key is pressed in this test: the history record here comes from the pause, stop and
        // destroy steps alone.
        controller.pause().stop().destroy();
        waitFor(() -> historyTime("f103") >= 200);
    }

    @Test
    public void aPauseInTheClosingRecordsTheVideoAsWatchedToItsEnd() throws Exception {
        // Switches skipping off on the settings screen before the player is created, so this
        // player starts with that choice.
        Robolectric.buildActivity(QPlayerSettingsActivity.class).setup().get()
                .findViewById(R.id.player_settings_skip_off).performClick();
        PlayerActivity activity = start(PlayerTests.catalogAlbum("a403"));
        QiyiVideoPlayer player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);

        // 605 000 ms of play carries the position to 605 s, which is past the point the comment
        // below names.
        play(605000);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        // The closing starts at 600 s: the history keeps the end marker, sent as 0, not 605.
        waitFor(() -> historyTime("a403") == 0);
    }

    @Test
    public void nextEpisodeFollowsAtTheEnd() throws Exception {
        Album album = PlayerTests.catalogAlbum("t200");
        PlayerActivity activity = start(album);
        QiyiVideoPlayer player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        // The series starts on its first episode, play order 1.
        assertEquals(1, player.getCurrentVideo().getPlayOrder());

        // album.len is the length in seconds as a string. Multiplying by 1000L gives milliseconds
        // as a long, so idling that long carries playback to the end of episode 1.
        play(Integer.parseInt(album.len) * 1000L);
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING
                && player.getCurrentVideo().getPlayOrder() == 2);
        // Index 1 of the catalog's episode list is the second episode, matching play order 2.
        assertEquals(Catalog.get().item("t200").episodes.get(1).tvQid, player.getCurrentVideo().getTvId());
    }

    @Test
    public void anEpisodeChosenInTheMenuThatFailsToPlayLeavesTheHistoryOfTheOneWatched() throws Exception {
        PlayerActivity activity = start(PlayerTests.catalogAlbum("t201"));
        QiyiVideoPlayer player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        // The tvQid of the episode actually playing, which the history must still hold at the end.
        String watched = player.getCurrentVideo().getTvId();
        // The menu label of an episode other than the one playing: "2" when order 1 plays,
        // otherwise "1".
        String other = player.getCurrentVideo().getPlayOrder() == 1 ? "2" : "1";
        // The other episodes' streams cannot be reached.
        Catalog c = Catalog.get();
        // Registers an IOException for each definition's stream URL of every episode except the
        // watched one, so a switch fails whichever definition the player asks for.
        for (Episode e : c.item("t201").episodes) {
            for (Integer vd : c.item("t201").definitions) {
                if (!e.tvQid.equals(watched)) {
                    ShadowMediaPlayer.addException(DataSource.toDataSource(c.streamUrl(e, vd)), new IOException("unreachable"));
                }
            }
        }

        // One minute of play on the watched episode gives the history a position of at least 60 s
        // to keep.
        play(60000);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Gives the menu panel 100 ms of looper time to show before its episode list is searched.
        play(100);
        // Clicks the episode list item that TestViews.withText returns for the label chosen above.
        TestViews.withText(player.getPlayerView().getMenuPanel().findViewById(R.id.panel_menu_episode_list), other).performClick();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_ERROR);
        // A real 500 ms pause lets any history write that follows the error finish before the
        // history is read.
        Thread.sleep(500);
        // The chosen episode never played: the history keeps the one watched, where it was left.
        assertEquals(watched, played("t201").tvQid);
        // The message argument puts the actual stored time in the failure report.
        assertTrue(String.valueOf(historyTime("t201")), historyTime("t201") >= 60);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLoggedInUsersStreamIsAskedForUnderTheirId() throws Exception {
        // Stores a uid and cookie, so the app treats the user as logged in.
        UserUtils.setUid(RuntimeEnvironment.getApplication(), "1001");
        UserUtils.setCookie(RuntimeEnvironment.getApplication(), "cookie-of-1001");
        // The uid that each m3u8FromTvidVid request (the definitions, then the stream) brings the stand-in server.
        Field field = ServerApi.class.getDeclaredField("mAnswer");
        // mAnswer is private, so reflection must make it accessible before it is read or replaced.
        field.setAccessible(true);
        ServerApi.Answer<ApiResultM3u8> server = (ServerApi.Answer<ApiResultM3u8>) field.get(VrsHelper.m3u8FromTvidVid);
        // A thread-safe list, so additions made from any thread are seen by the final assertion.
        List<String> uids = new CopyOnWriteArrayList<>();
        // Wraps the current answer: it records the third request parameter and then delegates, so
        // the player still gets the same responses.
        field.set(VrsHelper.m3u8FromTvidVid, (ServerApi.Answer<ApiResultM3u8>) p -> {
            uids.add(p.get(2));
            return server.answer(p);
        });
        try {
            PlayerActivity activity = start(PlayerTests.catalogAlbum("f100"));
            waitFor(() -> activity.getPlayer().getPlayerState() == PlayerController.STATE_PLAYING);
        } finally {
            // Restores the original answer even when start or waitFor fails; otherwise later tests
            // would keep the wrapper.
            field.set(VrsHelper.m3u8FromTvidVid, server);
        }
        // Expects exactly two requests, both carrying "1001". A third request, or a missing or
        // different uid in either one, fails the test.
        assertEquals(Arrays.asList("1001", "1001"), uids);
    }

    @Test
    public void aFilmOfferedIn4KAndIn720PH265OnlyPlaysIn4K() throws Exception {
        // The shared catalog item is modified in place; its definitions are saved here so the
        // finally block can put them back.
        Catalog.Item item = Catalog.get().item("f101");
        List<Integer> definitions = item.definitions;
        // Limits the item to definitions 10 and 11; the player must settle on DEFINITON_4K from
        // these two.
        item.definitions = Arrays.asList(10, 11);
        try {
            PlayerActivity activity = start(PlayerTests.catalogAlbum("f101"));
            QiyiVideoPlayer player = activity.getPlayer();
            waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
            assertEquals(Definition.DEFINITON_4K, player.getCurrentVideo().getCurDefinition());
        } finally {
            item.definitions = definitions;
        }
    }

    @Test
    public void unknownVideoShowsTheError() throws Exception {
        // The album is built directly and does not come from the catalog, so the player has no
        // video to look up.
        Album album = new Album();
        album.qpId = "x999";
        album.tvQid = "x999-1";
        PlayerActivity activity = start(album);
        QiyiVideoPlayer player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_ERROR);
        assertEquals(activity.getString(R.string.player_error_unknown_video),
                String.valueOf(player.getPlayerView().getMessage()));
    }

    @Test
    public void withoutNetworkTheErrorShowsAndOkRetries() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saves the connected network info so it can be put back for the retry.
        NetworkInfo connected = cm.getActiveNetworkInfo();
        // A null active network makes the device appear offline before the activity starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        PlayerActivity activity = start(PlayerTests.catalogAlbum("f101"));
        QiyiVideoPlayer player = activity.getPlayer();
        // Asserted without waitFor: the no-network error is already set when setup() returns.
        assertEquals(PlayerController.STATE_ERROR, player.getPlayerState());
        assertEquals(activity.getString(R.string.player_error_no_network),
                String.valueOf(player.getPlayerView().getMessage()));

        shadowOf(cm).setActiveNetworkInfo(connected);
        // With the network back, OK on the error screen restarts loading, and the player reaches
        // the playing state.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
    }

    @Test
    public void vipVideoPlaysAPreviewThenOpensThePurchase() throws Exception {
        PlayerActivity activity = start(PlayerTests.catalogAlbum("f102"));
        QiyiVideoPlayer player = activity.getPlayer();
        waitFor(() -> player.getPlayerState() == PlayerController.STATE_PLAYING);
        // The VIP album starts in preview mode.
        assertTrue(player.getCurrentVideo().isPreview());

        // getPreviewTime is in seconds. Multiplying by 1000 gives milliseconds, and 2000 ms are
        // added so the preview's end has surely been passed.
        play(player.getCurrentVideo().getPreviewTime() * 1000L + 2000);
        assertEquals(PlayerController.STATE_ERROR, player.getPlayerState());
        // getNextStartedActivity returns the next intent the activity started, so a null here
        // means no purchase page was opened.
        Intent purchase = shadowOf(activity).getNextStartedActivity();
        assertNotNull(purchase);
        assertEquals(PlayerController.VIP_GUIDE_ACTIVITY, purchase.getComponent().getClassName());
    }
}
