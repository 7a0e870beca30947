package com.velreren.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telledex.downloadmanager.test.DownloadTestActivity;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.logic.source.OfflineSource;
import com.velreren.tvapi.server.Catalog;
import com.velreren.video.downloader.model.OfflineAlbum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

/**
 * The offline downloads run one after another: a video whose stream cannot be fetched fails and the
 * next one still downloads, the tasks being there again at the next start; a paused one waits until
 * it is started again; they go on when another user of the download manager closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueTest {

	private final byte[] video = new byte[50000];
	/** A source of this test's own, as the album provider's offline source is one. */
	private final OfflineSource source = new OfflineSource("offline queue");
	private final String storage = RuntimeEnvironment.getApplication().getFilesDir().getPath();
	private HttpServer server;
	private String streams;

	/** The catalog's streams, served on this machine; those of f101 are missing. */
	@Before
	public void serveStreams() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean missing = exchange.getRequestURI().getPath().contains("/f101/");
			exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : video.length);
			if (!missing) {
				exchange.getResponseBody().write(video);
			}
			exchange.close();
		});
		server.start();
		streams = Catalog.get().streams;
		Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
	}

	@After
	public void stopServing() {
		source.deleteAll();
		Catalog.get().streams = streams;
		server.stop(0);
	}

	private static OfflineAlbum task(String qpId) throws Exception {
		return new OfflineAlbum(Catalog.get().album(Catalog.get().item(qpId)), null);
	}

	private static void waitFor(OfflineAlbum album) throws InterruptedException {
		for (int i = 0; i < 300 && !album.isCompleted(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void aVideoWhoseStreamFailsIsMarkedFailedAndTheNextStillDownloads() throws Exception {
		OfflineAlbum failing = task("f101");
		OfflineAlbum next = task("f103");
		source.add(failing, "1", storage);
		source.add(next, "1", storage);
		waitFor(next);
		assertTrue(next.isCompleted());
		assertArrayEquals(video, Files.readAllBytes(new File(next.getQviFileName()).toPath()));
		assertTrue(failing.isError());
		assertFalse(new File(failing.getQviFileName()).exists());

		// At the next start the tasks are there again.
		IOfflineSource again = new OfflineSource(source.getChannelName());
		assertTrue(again.getAlbum(next.tvQid).isCompleted());
		assertEquals(next.getQviFileName(), again.getLocalVideoUrl(next.tvQid));
		assertTrue(again.getAlbum(failing.tvQid).isError());
	}

	@Test
	public void aPausedVideoWaitsUntilItIsStartedAgain() throws Exception {
		OfflineAlbum album = task("f103");
		source.add(album, "1", storage);
		source.pause(album);
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(album.isPaused());
		assertFalse(new File(album.getQviFileName()).exists());

		source.start(album);
		waitFor(album);
		assertArrayEquals(video, Files.readAllBytes(new File(album.getQviFileName()).toPath()));
	}

	@Test
	public void downloadsGoOnAfterTheDownloadManagerDemoIsClosed() throws Exception {
		OfflineAlbum first = task("f103");
		source.add(first, "1", storage);
		waitFor(first);
		Robolectric.buildActivity(DownloadTestActivity.class).setup().destroy();

		OfflineAlbum second = task("f100");
		source.add(second, "1", storage);
		waitFor(second);
		assertArrayEquals(video, Files.readAllBytes(new File(second.getQviFileName()).toPath()));
	}

	@Test
	public void aStreamThatIsAPlaylistIsSavedAsItsSegmentsInOrder() throws Exception {
		OfflineAlbum album = task("f100");
		final byte[] first = new byte[30000];
		final byte[] second = new byte[20000];
		new Random(1).nextBytes(first);
		new Random(2).nextBytes(second);
		server.createContext("/vod/" + album.tvQid + "/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = path.endsWith(".m3u8")
					? "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\nseg0.ts\n#EXTINF:10,\nseg1.ts\n#EXT-X-ENDLIST\n".getBytes()
					: path.endsWith("/seg0.ts") ? first : second;
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		source.add(album, "1", storage);
		waitFor(album);
		byte[] saved = Files.readAllBytes(new File(album.getQviFileName()).toPath());
		byte[] joined = new byte[first.length + second.length];
		System.arraycopy(first, 0, joined, 0, first.length);
		System.arraycopy(second, 0, joined, first.length, second.length);
		assertArrayEquals(joined, saved);
	}
}
