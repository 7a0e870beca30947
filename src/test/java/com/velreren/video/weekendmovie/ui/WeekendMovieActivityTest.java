/*
 * Sets the cinema variant before the sandbox's application starts. The tests then start weekend
 * downloads on a `TemporaryFolder` and open `WeekendMovieActivity` through `WeekendIntent`. They
 * poll with short sleeps plus looper idles until the film's name appears. One test serves a film's
 * bytes from a local `HttpServer` by pointing the catalog's stream template at it. It checks the
 * downloaded file byte for byte, then removes the film with two OK presses. The rest deliver bind,
 * mount and eject events and check the resulting screen or broadcasts.
 */
package com.velreren.video.weekendmovie.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.project.Project;
import com.velreren.video.ui.UsbDeviceListActivity;
import com.velreren.video.weekendmovie.logic.DownLoadController;
import com.velreren.video.weekendmovie.preference.UsbDeviceInfoPreference;
import com.velreren.video.weekendmovie.utils.WeekendIntent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Weekend films on a device that has them (the Haier cinema variant): the weekend screen lists the
 * films downloading to the storage folder, and binding with no storage shows the list's message.
 * An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.weekendmovie.ui.WeekendMovieActivityTest")
public class WeekendMovieActivityTest {
	/**
	 * A new folder is made for each test and deleted afterwards, so downloads never carry over
	 * between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Read when the test instance is built, which is after Robolectric has set up that test's
	 * application.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@BeforeClass
	public static void haierCinema() {
		System.setProperty(Project.PROPERTY_PROJECT, "haier.RTKa7100L.rtk2995d.cinema");
	}

	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void weekendScreenListsTheFilmsOnTheStorage() throws Exception {
		// Responses are not checked here, so the callback does nothing.
		DownLoadController.initWeekend(app, folder.getRoot().getPath(), new WeekendCinema.DownloadActionCallback() {
			public void onAction(DownloadResponse response) {
			}
		});
		Album film = new Album();
		film.qpId = "wk9";
		film.tvQid = "wk9t";
		film.name = "Sunday Film";
		DownLoadController.addAlbumListToWeekendList(Collections.singletonList(film));

		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// The started intent is captured from `home`'s shadow and used to build the screen, so the
		// screen gets the extras the app would pass.
		WeekendIntent.redirectWeekendActivity(home, null, 0, false);
		ActivityController<WeekendMovieActivity> screen = Robolectric.buildActivity(WeekendMovieActivity.class,
				shadowOf(home).getNextStartedActivity()).setup();
		Activity weekend = screen.get();
		// Up to 100 rounds of 20 ms plus an idle, about 2 s, for a text view starting with the
		// film name to appear.
		for (int i = 0; i < 100 && !shows(weekend.getWindow().getDecorView(), "Sunday Film"); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(shows(weekend.getWindow().getDecorView(), "Sunday Film"));
		// Destroying the screen releases it before the next test starts.
		screen.destroy();
	}

	@Test
	public void anAddedFilmDownloadsToTheStorageAndOkTwiceRemovesIt() throws Exception {
		// The film's stream, served on this machine.
		final byte[] video = new byte[100000];
		new Random(9).nextBytes(video);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same bytes with an exact content length, so any playlist or segment
		// request gets the film's content.
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, video.length);
			exchange.getResponseBody().write(video);
			exchange.close();
		});
		server.start();
		// Saved so that the `finally` block can restore the shared catalog.
		String streams = Catalog.get().streams;
		// The placeholders in braces are left in the template for the catalog to fill for each
		// video.
		Catalog.get().streams = "http://127.0.0.1:" + server.getAddress().getPort() + "/vod/{tvQid}/{vd}.m3u8";
		try {
			DownLoadController.initWeekend(app, folder.getRoot().getPath(), new WeekendCinema.DownloadActionCallback() {
				public void onAction(DownloadResponse response) {
				}
			});
			DownLoadController.addAlbumListToWeekendList(Collections.singletonList(Catalog.get().album(Catalog.get().item("f101"))));
			final OfflineAlbum film = AlbumProviderApi.getAlbumProvider().getWeekendSource().getAlbum("f101");
			// Up to 300 rounds of 20 ms, about 6 s, for the download to complete.
			for (int i = 0; i < 300 && !film.isCompleted(); i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(film.isCompleted());
			assertArrayEquals(video, Files.readAllBytes(new File(film.getQviFileName()).toPath()));

			ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
			Activity home = Robolectric.buildActivity(Activity.class).setup().get();
			WeekendIntent.redirectWeekendActivity(home, null, 0, false);
			ActivityController<WeekendMovieActivity> screen = Robolectric.buildActivity(WeekendMovieActivity.class,
					shadowOf(home).getNextStartedActivity()).setup().visible();
			Activity weekend = screen.get();
			for (int i = 0; i < 100 && find(weekend.getWindow().getDecorView(), "Steel Harbour") == null; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idle();
			}
			// If the film's entry is not found, `find` returns null and this line fails with a
			// `NullPointerException`.
			find(weekend.getWindow().getDecorView(), "Steel Harbour").requestFocus();
			// Two OK presses, each a full DOWN and UP, must remove the entry from the screen, the
			// film from the weekend source, and its file.
			for (int press = 0; press < 2; press++) {
				weekend.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
				weekend.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertNull(find(weekend.getWindow().getDecorView(), "Steel Harbour"));
			assertNull(AlbumProviderApi.getAlbumProvider().getWeekendSource().getAlbum("f101"));
			assertFalse(new File(film.getQviFileName()).exists());
			screen.destroy();
		} finally {
			// Runs even when an assertion fails, so the shared catalog and the server never leak
			// into other tests.
			Catalog.get().streams = streams;
			server.stop(0);
		}
	}

	@Test
	public void bindingWithNoStorageShowsTheNoDeviceMessage() {
		// No storage is bound in this test. The bind broadcast is expected to start
		// `UsbDeviceListActivity`, which is built from the captured intent.
		app.sendBroadcast(new Intent("com.velreren.video.action.ACTION_WEEKENDBIND"));
		shadowOf(Looper.getMainLooper()).idle();
		Activity list = Robolectric.buildActivity(UsbDeviceListActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();

		assertEquals(View.VISIBLE, list.findViewById(R.id.weekend_usb_device_list_content).getVisibility());
		// The message is compared with a string looked up by its raw resource id.
		assertEquals(app.getString(2131100704),
				((TextView) list.findViewById(R.id.usb_device_empty_view)).getText().toString());
	}

	@Test
	public void mountAndEjectOfTheBoundStorageTellTheHome() throws Exception {
		// The path is saved first, so the mounted folder counts as the bound storage.
		UsbDeviceInfoPreference.saveBindedUsbDevicePath(app, folder.getRoot().getPath());
		deliver(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(folder.getRoot())));
		deliver(new Intent(Intent.ACTION_MEDIA_EJECT, Uri.fromFile(folder.getRoot())));

		List<Boolean> states = new ArrayList<Boolean>();
		// Only the state broadcasts are kept, in the order they were sent, so they must be exactly
		// true for the mount and then false for the eject.
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if ((app.getPackageName() + ".ACTION_WEEKENDSTATE").equals(sent.getAction())) {
				states.add(sent.getBooleanExtra("weekendState", false));
			}
		}
		assertEquals(Arrays.asList(true, false), states);
	}

	/** Robolectric's own delivery drops the manifest's data filter, so the receiver the manifest names gets it here. */
	private void deliver(Intent intent) throws Exception {
		// Exactly one receiver must match the intent. That class is built by reflection with its
		// no-arg constructor and called synchronously.
		List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
		assertEquals(1, receivers.size());
		((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
	}

	/**
	 * Depth-first, with children in index order. Returns the first `TextView` whose text starts
	 * with `text`, or null if there is none.
	 */
	private static View find(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The same walk as `find`, but returns only whether a match exists.
	 */
	private static boolean shows(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
			return true;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (shows(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}
}
