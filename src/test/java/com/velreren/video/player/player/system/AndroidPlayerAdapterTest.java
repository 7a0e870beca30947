/*
 * Checks that AndroidPlayerAdapter, given a current and a next video, plays the first and moves on
 * to the second once the first's duration has passed on the main looper's clock. The video helper
 * registers each episode's stream URL with Robolectric's shadow MediaPlayer, with a duration taken
 * from the episode's len. waitFor polls a condition, draining the main looper between tries, and
 * fails after ten seconds.
 */
package com.velreren.video.player.player.system;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.player.data.VideoInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The system player adapter on the catalog's streams (MediaPlayer as Robolectric shadows it). */
@RunWith(RobolectricTestRunner.class)
public class AndroidPlayerAdapterTest {
    private static VideoInfo video(Catalog.Item item, Episode e) {
        Catalog c = Catalog.get();
        // Only the item's first definition is registered, and the returned VideoInfo carries that
        // same URL.
        String url = c.streamUrl(e, item.definitions.get(0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url),
                new ShadowMediaPlayer.MediaInfo(Integer.parseInt(e.len) * 1000, 0));
        VideoInfo video = new VideoInfo(c.album(item, e));
        video.setUrl(url);
        return video;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Draining the main looper is what delivers the shadow player's prepared and
            // completion callbacks between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void playsTheVideoThenTheNextOneAtTheEnd() throws Exception {
        Catalog.Item item = Catalog.get().item("t200");
        VideoInfo first = video(item, item.episodes.get(0));
        VideoInfo second = video(item, item.episodes.get(1));
        Context context = RuntimeEnvironment.getApplication();
        AndroidPlayerAdapter adapter = new AndroidPlayerAdapter(context);
        // The surface holder is set before the video and prepareAsync.
        adapter.setDisplay(new SurfaceView(context).getHolder());
        adapter.setVideo(first);
        adapter.setNextVideo(second);

        adapter.prepareAsync();
        adapter.start();
        // start follows prepareAsync immediately; waitFor then drains the looper until isPlaying
        // turns true.
        waitFor(adapter::isPlaying);

        // Advancing the clock by the first video's duration lets the shadow player reach its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(first.getDuration()));
        waitFor(() -> adapter.isPlaying() && adapter.getCurrentVideo() == second);
        // Once the second video is current and playing, the adapter's next slot holds no video.
        assertSame(null, adapter.next.video);
    }
}
