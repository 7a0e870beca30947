/*
 * Calls the loading-image fetcher's background step directly on the test thread through a small
 * subclass, then checks the returned bitmap and what it leaves behind. A local file URL decodes to
 * a bitmap, writes the cache file and stores its URL in the player preferences. A remote URL
 * returns null and leaves no cache file.
 */
package com.velreren.imageprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.velreren.video.player.app.LoadingImageFetcher;
import com.velreren.video.system.preference.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** The player's loading image, fetched through the image provider and cached in a file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingImageTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final File cached = new File(context.getFilesDir(), "PLAYER_LOADING_IMAGE.jpeg");

	/**
	 * Runs doInBackground synchronously, so no task thread or looper is involved.
	 */
	private Bitmap fetch(String url) {
		return new LoadingImageFetcher(context) {
			Bitmap run() {
				return doInBackground(url);
			}
		}.run();
	}

	@Test
	public void localImageIsDecodedAndCached() throws Exception {
		File png = new File(context.getCacheDir(), "loading.png");
		FileOutputStream out = new FileOutputStream(png);
		// An 8 by 6 PNG, so the checks can tell that the decoded size matches the source.
		Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Bitmap bitmap = fetch("file://" + png.getAbsolutePath());

		assertNotNull(bitmap);
		assertEquals(8, bitmap.getWidth());
		assertEquals(6, bitmap.getHeight());
		assertTrue(cached.isFile());
		assertEquals("file://" + png.getAbsolutePath(),
				new AppPreference(context, "player_playerview").get("player_loading_image_url", null));
	}

	@Test
	public void remoteImageFailsAndNothingIsCached() {
		assertNull(fetch("http://img.example/loading.jpg"));
		assertFalse(cached.exists());
	}
}
