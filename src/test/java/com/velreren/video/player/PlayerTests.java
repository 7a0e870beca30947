package com.velreren.video.player;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.player.system.VideoPlayer;
import com.velreren.video.utils.PlayerUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/** What the player tests share: catalog videos the host's media player plays, and the player playing one. */
public final class PlayerTests {

    private PlayerTests() {
    }

    /** Registers every episode of the catalog album, in each of its definitions, with Robolectric's media player. */
    public static Catalog.Item media(String qpId) throws ApiException {
        Catalog c = Catalog.get();
        Catalog.Item item = c.item(qpId);
        for (Episode e : item.episodes) {
            for (Integer vd : item.definitions) {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(c.streamUrl(e, vd)),
                        new ShadowMediaPlayer.MediaInfo(Integer.parseInt(e.len) * 1000, 0));
            }
        }
        return item;
    }

    public static Album catalogAlbum(String qpId) throws ApiException {
        return Catalog.get().album(media(qpId));
    }

    /** The full-screen player started by the intent PlayerUtils builds for the album, once it plays. */
    public static PlayerActivity playing(Album album) throws InterruptedException {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class,
                PlayerUtils.createPlayIntent(RuntimeEnvironment.getApplication(), album, "test")).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (activity.getPlayer().getPlayerState() != PlayerController.STATE_PLAYING) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return activity;
    }

    /** Where the video player stands, in milliseconds. */
    public static int position(QiyiVideoPlayer player) throws Exception {
        Field f = PlayerController.class.getDeclaredField("mVideoPlayer");
        f.setAccessible(true);
        return ((VideoPlayer) f.get(player.playerController)).getCurrentPosition();
    }
}
