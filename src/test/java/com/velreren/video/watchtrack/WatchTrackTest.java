package com.velreren.video.watchtrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.project.Project;
import com.velreren.video.utils.PlayerUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Playing a video tells the device and the open API of the play record (a Changhong build). */
@RunWith(RobolectricTestRunner.class)
public class WatchTrackTest {
    @After
    public void plainConfig() {
        System.clearProperty("velreren.project");
        Project.setupWithContext(RuntimeEnvironment.getApplication());
    }

    private static Intent sent(Application app, String action) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void pausedPlayIsBroadcastWithTheVideo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("velreren.project", "changhong.memory");
        Project.setupWithContext(app);
        Catalog c = Catalog.get();
        Catalog.Item item = c.item("f100");
        for (Episode e : item.episodes) {
            for (Integer vd : item.definitions) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.streamUrl(e, vd)),
                        new ShadowMediaPlayer.MediaInfo(Integer.parseInt(e.len) * 1000, 0));
            }
        }
        Album album = c.album(item);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                PlayerUtils.createPlayIntent(app, album, "test")).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (activity.getPlayer().getPlayerState() != PlayerController.STATE_PLAYING) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));

        Intent record = sent(app, "com.velreren.video.RECORD");
        assertNotNull(record);
        assertEquals(1, record.getIntExtra("type", 0));
        assertEquals("f100", record.getStringExtra("albumId"));
        assertEquals(album.name, record.getStringExtra("albumName"));
        assertTrue(record.getIntExtra("startTime", 0) >= 3);
        Intent device = sent(app, Project.get().getConfig().getPackageName() + ".action.ACTION_ADD_PLAYRECORD");
        assertNotNull(device);
        assertEquals("f100", device.getStringExtra(WatchTrackConstants.VIDEOID));
        assertTrue(device.getIntExtra(WatchTrackConstants.CURRENTPOSITION, 0) >= 3000);
    }
}
