package com.velreren.video.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.broadcast.playcontroll.OpenPlayController;
import com.velreren.video.player.app.PlayerController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Another app drives the full-screen player by <package>.action.PLAYER_REMOTE_CONTROL broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRemoteControlTest {
    private PlayerActivity activity;

    @After
    public void leave() {
        VoiceController.setRegisterListener(null);
    }

    private QiyiVideoPlayer play(String qpId) throws Exception {
        Album album = PlayerTests.catalogAlbum(qpId);
        VoiceController.setRegisterListener(new OpenPlayController());
        activity = PlayerTests.playing(album);
        return activity.getPlayer();
    }

    private void send(Intent intent) {
        activity.sendBroadcast(intent.setAction(activity.getPackageName() + ".action.PLAYER_REMOTE_CONTROL"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void seekBroadcastsMoveThePlayingVideo() throws Exception {
        QiyiVideoPlayer player = play("f100");
        send(new Intent().putExtra("PLAYER_CONTROL", 1008).putExtra("PLAYER_TIME", 60));
        assertEquals(60000, PlayerTests.position(player));
        send(new Intent().putExtra("PLAYER_CONTROL", 1006).putExtra("PLAYER_TIME", 20));
        assertEquals(40000, PlayerTests.position(player));
    }

    @Test
    public void pauseEpisodeAndExitActOnThePlayPageItself() throws Exception {
        QiyiVideoPlayer player = play("t200");
        Catalog.Item item = Catalog.get().item("t200");
        send(new Intent().putExtra("PLAYER_CONTROL", 1002));
        assertEquals(PlayerController.STATE_PAUSED, player.getPlayerState());
        send(new Intent().putExtra("PLAYER_CONTROL", 1016).putExtra("PLAYER_EPISODE", 3));
        assertEquals(item.episodes.get(2).tvQid, player.getCurrentVideo().getTvId());
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        assertEquals(item.episodes.get(3).tvQid, player.getCurrentVideo().getTvId());
        send(new Intent().putExtra("PLAYER_CONTROL", 1011));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextEpisodeByKeywordOfTheShownMenu() throws Exception {
        QiyiVideoPlayer player = play("t200");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        send(new Intent().putExtra("PLAYER_CONTROL", 1015));
        assertEquals(Catalog.get().item("t200").episodes.get(1).tvQid, player.getCurrentVideo().getTvId());
    }
}
