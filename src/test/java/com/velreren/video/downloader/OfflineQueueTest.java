package com.velreren.video.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.tvapi.server.Catalog;
import com.velreren.video.downloader.model.OfflineAlbum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The offline downloads run one after another: a video whose stream cannot be fetched fails, the next one still downloads. */
@RunWith(RobolectricTestRunner.class)
public class OfflineQueueTest {

	@Test
	public void aVideoWhoseStreamFailsIsMarkedFailedAndTheNextStillDownloads() throws Exception {
		final byte[] video = new byte[50000];
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean missing = exchange.getRequestURI().getPath().contains("/f101/");
			exchange.sendResponseHeaders(missing ? 404 : 200, missing ? -1 : video.length);
			if (!missing) {
				exchange.getResponseBody().write(video);
			}
			exchange.close();
		});
		server.start();
		String streams = Catalog.get().streams;
		Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
		IOfflineSource source = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		String storage = RuntimeEnvironment.getApplication().getFilesDir().getPath();
		try {
			OfflineAlbum failing = new OfflineAlbum(Catalog.get().album(Catalog.get().item("f101")), null);
			OfflineAlbum next = new OfflineAlbum(Catalog.get().album(Catalog.get().item("f103")), null);
			source.add(failing, "1", storage);
			source.add(next, "1", storage);
			for (int i = 0; i < 300 && !next.isCompleted(); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(next.isCompleted());
			assertArrayEquals(video, Files.readAllBytes(new File(next.getQviFileName()).toPath()));
			assertTrue(failing.isError());
			assertFalse(new File(failing.getQviFileName()).exists());
		} finally {
			source.deleteAll();
			Catalog.get().streams = streams;
			server.stop(0);
		}
	}
}
