/*
 * Drives a running PlayerActivity with PLAYER_REMOTE_CONTROL broadcasts that carry a
 * PLAYER_CONTROL code and optional extras, then checks the position, state, current episode or
 * finishing. The same codes also move a play list or an i-watch channel from one album to the
 * next. Each player is started after an OpenPlayController is registered with VoiceController, and
 * the @After clears that listener. The activity field is set by play or playPl1 and read by send,
 * so send must follow one of them.
 */
package com.velreren.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.broadcast.playcontroll.OpenPlayController;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.system.preference.IKanPlayPreference;
import com.velreren.video.ui.albumlist3.listpage.IWatchListActivity;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.home.request.v31.QIWatchListDataRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;


/** Another app drives the full-screen player by <package>.action.PLAYER_REMOTE_CONTROL broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRemoteControlTest {
    /**
     * Set by the start helpers and read by send; it is null until one of them runs.
     */
    private PlayerActivity activity;

    @After
    public void leave() {
        // Clears the listener each test registers, so it does not stay set for other tests.
        VoiceController.setRegisterListener(null);
    }

    private QiyiVideoPlayer play(String qpId) throws Exception {
        Album album = PlayerTests.catalogAlbum(qpId);
        // The listener is registered before the player is created, so it is in place when the
        // player starts.
        VoiceController.setRegisterListener(new OpenPlayController());
        activity = PlayerTests.playing(album);
        return activity.getPlayer();
    }

    private void send(Intent intent) {
        // The action is the package name plus ".action.PLAYER_REMOTE_CONTROL". Idling afterwards
        // runs the receiver before the caller asserts.
        activity.sendBroadcast(intent.setAction(activity.getPackageName() + ".action.PLAYER_REMOTE_CONTROL"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seekBroadcastsMoveThePlayingVideo() throws Exception {
        QiyiVideoPlayer player = play("f100");
        // After code 1008 with PLAYER_TIME 60, the position is 60 000 ms.
        send(new Intent().putExtra("PLAYER_CONTROL", 1008).putExtra("PLAYER_TIME", 60));
        assertEquals(60000, PlayerTests.position(player));
        // Code 1006 with 20, sent at 60 000 ms, gives 60 000 - 20 000 = 40 000.
        send(new Intent().putExtra("PLAYER_CONTROL", 1006).putExtra("PLAYER_TIME", 20));
        assertEquals(40000, PlayerTests.position(player));
    }

    @Test
    public void pauseEpisodeAndExitActOnThePlayPageItself() throws Exception {
        QiyiVideoPlayer player = play("t200");
        Catalog.Item item = Catalog.get().item("t200");
        send(new Intent().putExtra("PLAYER_CONTROL", 1002));
        assertEquals(PlayerController.STATE_PAUSED, player.getPlayerState());
        // PLAYER_EPISODE 3 selects catalog index 2; code 1015 then moves on to index 3.
        send(new Intent().putExtra("PLAYER_CONTROL", 1016).putExtra("PLAYER_EPISODE", 3));
        assertEquals(item.episodes.get(2).tvQid, player.getCurrentVideo().getTvId());
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        assertEquals(item.episodes.get(3).tvQid, player.getCurrentVideo().getTvId());
        send(new Intent().putExtra("PLAYER_CONTROL", 1011));
        // After code 1011 the activity is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextEpisodeByKeywordOfTheShownMenu() throws Exception {
        QiyiVideoPlayer player = play("t200");
        // The menu is showing when code 1015 arrives, and the episode still advances.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        assertEquals(Catalog.get().item("t200").episodes.get(1).tvQid, player.getCurrentVideo().getTvId());
    }

    private void waitForPlaying(QiyiVideoPlayer player, String qpId) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Waits for both the playing state and the expected album id, because the state alone
        // stays "playing" across a switch between albums.
        while (player.getPlayerState() != PlayerController.STATE_PLAYING || !qpId.equals(player.getCurrentVideo().getAlbumId())) {
            assertTrue("timed out waiting for " + qpId, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** The player of play list pl1, opened by its label. */
    private QiyiVideoPlayer playPl1() throws Exception {
        Catalog.PlayList list = Catalog.get().playList("pl1");
        for (String qpId : list.albums) {
            // Each album of the list is prepared in the catalog before the list is opened.
            PlayerTests.media(qpId);
        }
        VoiceController.setRegisterListener(new OpenPlayController());
        Application app = RuntimeEnvironment.getApplication();
        ItemUtils.openDetailOrPlay(app, list, "test", null, null);
        // The player is built from the intent openDetailOrPlay started for the list.
        activity = Robolectric.buildActivity(PlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        return activity.getPlayer();
    }

    /** A play list opened by its label plays its albums in turn: the next one at a video's end and by the remote's next. */
    @Test
    public void aPlayListGoesOnAtAVideosEndAndByNext() throws Exception {
        QiyiVideoPlayer player = playPl1();
        waitForPlaying(player, "f100");

        // Idling for the album's length in seconds carries playback to its end, where the list
        // moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(player.getCurrentVideo().getAlbum().len)));
        waitForPlaying(player, "f101");
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        waitForPlaying(player, "f103");
    }

    /** Its i-watch record saying f100 was watched to the end, pl1 opens on f101, and NEXT plays f103. */
    @Test
    public void aPlayListOpenedPastAVideoWatchedToItsEndGoesOnFromThere() throws Exception {
        // Stores a play record for f100 under pl1 before the list is opened.
        IKanPlayPreference.addPlayRecord(RuntimeEnvironment.getApplication(),
                Catalog.get().item("f100").episodes.get(0).tvQid, "pl1", -2, null);
        QiyiVideoPlayer player = playPl1();
        waitForPlaying(player, "f101");
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        waitForPlaying(player, "f103");
    }

    /** i-watch channel iw2 (pl1), OK on it in the i-watch list page, plays f101 after f100, and NEXT plays f103. */
    @Test
    public void anIWatchChannelFromTheIWatchListGoesOnAtAVideosEndAndByNext() throws Exception {
        for (String qpId : Catalog.get().playList("pl1").albums) {
            PlayerTests.media(qpId);
        }
        VoiceController.setRegisterListener(new OpenPlayController());
        Application app = RuntimeEnvironment.getApplication();
        QIWatchListDataRequest request = QIWatchListDataRequest.getInstance();
        request.startRequest();
        // This loop only sleeps and never idles the main looper, so it depends on the channel list
        // loading without main-looper work.
        long end = System.currentTimeMillis() + 10000;
        while (request.getIChannelList() == null) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, IWatchListActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // Clears earlier started services, so getNextStartedService returns the one fullWindowPlay
        // starts.
        shadowOf(app).clearStartedServices();
        HomePlay.fullWindowPlay(app, "iw2");
        ServiceController<HomePlay> service = Robolectric.buildService(HomePlay.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        activity = Robolectric.buildActivity(PlayerActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        QiyiVideoPlayer player = activity.getPlayer();
        waitForPlaying(player, "f100");

        // Idling for the album's length moves playback past its end, so f101 follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(player.getCurrentVideo().getAlbum().len)));
        waitForPlaying(player, "f101");
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        waitForPlaying(player, "f103");
        // Destroys the service so it does not carry over into later tests.
        service.destroy();
    }
}
