/*
 * Two tests drive AuthTask.auth against the shared Catalog singleton. The first gives a t200 album
 * the episode id t200-unknown and expects auth_episode_error twice: once as auth's return value,
 * and again, over about a second, in the task's private authResult field, read by reflection. The
 * second points the catalog's stream template at a local HTTP server and downloads a copy of f102
 * through the offline source. It then checks that auth marks a video in the copy's definition as a
 * preview. Both tests change the shared catalog; the second restores its stream template and
 * clears the offline copies in finally.
 */
package com.velreren.video.player.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velreren.albumprovider.AlbumProviderApi;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.provider.AuthTask;
import com.velreren.video.player.utils.job.JobResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;

/** The checks before a video plays in the window players: a refusal ends them. */
@RunWith(RobolectricTestRunner.class)
public class AuthTaskTest {
    @Test
    public void aRefusedEpisodeCheckEndsTheChainWithTheRefusal() throws Exception {
        Album album = Catalog.get().album(Catalog.get().item("t200"));
        // Only the album's tvQid changes; the catalog item stays t200, and the test expects this
        // id to fail the episode check.
        album.tvQid = "t200-unknown";
        AuthTask task = new AuthTask(RuntimeEnvironment.getApplication());
        // auth returns a JobResult whose code names the check that refused.
        assertEquals("auth_episode_error", task.auth(new VideoInfo(album)).getCode());
        // Checks run after the refusal would end with the user check, whose answer becomes the task's.
        Field result = AuthTask.class.getDeclaredField("authResult");
        result.setAccessible(true);
        // Fifty rounds of 20 ms watch the field for about one second. Any later step that
        // overwrote the result in that time would fail an assertion in the loop.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            assertEquals("auth_episode_error", ((JobResult) result.get(task)).getCode());
        }
    }

    @Test
    public void aDownloadedVipFilmIsAllowedToAUserWithoutVipOnlyAsItsPreview() throws Exception {
        // Port 0 lets the system pick a free port, which getAddress reads back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path gets the same answer: 1000 declared and 1000 sent zero bytes, so the
            // download can finish.
            exchange.sendResponseHeaders(200, 1000);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.close();
        });
        server.start();
        String streams = Catalog.get().streams;
        // The template keeps its {tvQid} and {vd} placeholders but names this server's host and
        // port; the old template is put back in finally.
        Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
        try {
            Catalog.Item item = Catalog.get().item("f102");
            Album album = Catalog.get().album(item);
            OfflineAlbum copy = new OfflineAlbum(album, null);
            // The copy is queued in the item's first definition and stored under the application's
            // files directory.
            AlbumProviderApi.getAlbumProvider().getOfflineSource().add(copy, String.valueOf(item.definitions.get(0)),
                    RuntimeEnvironment.getApplication().getFilesDir().getPath());
            // Up to 300 rounds of 20 ms, about six seconds. Idling the main looper each round lets
            // the download's posted callbacks run. If the copy is still incomplete, the loop gives
            // up and the assertion below decides.
            for (int i = 0; i < 300 && !copy.isCompleted(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            VideoInfo video = new VideoInfo(album);
            // The video takes the same definition the copy was queued in, definitions.get(0).
            video.setCurDefinition(Definition.get(item.definitions.get(0)));
            new AuthTask(RuntimeEnvironment.getApplication()).auth(video);
            assertTrue(video.isPreview());
        } finally {
            // Cleanup runs even when an assertion fails, because the offline source and the
            // catalog outlive the test.
            AlbumProviderApi.getAlbumProvider().getOfflineSource().deleteAll();
            Catalog.get().streams = streams;
            server.stop(0);
        }
    }
}
