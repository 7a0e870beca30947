/*
 * Checks the USB device list against storage volumes registered on the shadow StorageManager. Each
 * volume is a cache-directory folder added as removable and mounted. The bind broadcast makes the
 * app start the list activity, and the screen is built from that started intent. The list is
 * searched recursively for a TextView holding the folder's name, polling through waitFor. The last
 * test moves focus with the right arrow and checks that the center key returns the second disk as
 * the result.
 */
package com.velreren.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowStatFs;

import com.velreren.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;

/** The USB device list lists the mounted storage folders. */
@RunWith(RobolectricTestRunner.class)
public class UsbDeviceListTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Returns false while the pages view is absent, so the wait can begin before the view is
	 * inflated.
	 */
	private boolean listShows(Activity activity, String name) {
		View pages = activity.findViewById(R.id.weekend_usb_pages);
		return pages != null && contains(pages, name);
	}

	/**
	 * Depth-first search of the view tree for a TextView whose text equals the given text exactly.
	 */
	private static boolean contains(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (contains(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Waits at most 100 rounds of 20 ms until the name's presence matches shown. It does not fail
	 * on timeout, so callers assert afterwards.
	 */
	private void waitFor(Activity activity, String name, boolean shown) throws InterruptedException {
		for (int i = 0; i < 100 && listShows(activity, name) != shown; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void mountedFolderShowsUp() throws Exception {
		File disk = new File(app.getCacheDir(), "usbdisk");
		disk.mkdirs();
		StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
		// The volume label is "USB", but the list is expected to show the folder name, usbdisk.
		shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("usb1", disk, "USB", Process.myUserHandle(),
				Environment.MEDIA_MOUNTED).setIsRemovable(true).build());

		// The bind broadcast makes the app start the list screen, and idling runs its receiver.
		app.sendBroadcast(new Intent("com.velreren.video.action.ACTION_WEEKENDBIND"));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		Activity activity = Robolectric.buildActivity(UsbDeviceListActivity.class, started).setup().get();
		waitFor(activity, "usbdisk", true);
		assertTrue(listShows(activity, "usbdisk"));
	}

	@Test
	public void recreatedScreenShowsOneList() {
		ActivityController<UsbDeviceListActivity> screen = Robolectric.buildActivity(UsbDeviceListActivity.class).setup();
		screen.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		// After recreation the container holds one child, not a second list added next to the
		// restored one.
		assertEquals(1, ((ViewGroup) screen.get().findViewById(R.id.fragment_container)).getChildCount());
	}

	@Test
	public void arrowsReachTheSecondDeviceAndOkTakesIt() throws Exception {
		StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
		for (String name : new String[] { "diska", "diskb" }) {
			File disk = new File(app.getCacheDir(), name);
			disk.mkdirs();
			// Registers 1 << 21 = 2097152 for total, free and available blocks, so a StatFs on
			// each folder returns these figures.
			ShadowStatFs.registerStats(disk, 1 << 21, 1 << 21, 1 << 21);
			shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(name, disk, name, Process.myUserHandle(),
					Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
		}
		// Leaves touch mode so that views can take key focus and findFocus below returns one.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		app.sendBroadcast(new Intent("com.velreren.video.action.ACTION_WEEKENDBIND"));
		shadowOf(Looper.getMainLooper()).idle();
		Activity activity = Robolectric.buildActivity(UsbDeviceListActivity.class, shadowOf(app).getNextStartedActivity())
				.setup().visible().get();
		// Waits for the second disk, so that both cells exist before focus is checked.
		waitFor(activity, "diskb", true);
		shadowOf(Looper.getMainLooper()).idle();
		View focused = activity.getWindow().getDecorView().findFocus();
		// Cells are tagged with their folder path, and the first disk, diska, holds focus at the
		// start.
		assertEquals(new File(app.getCacheDir(), "diska").getPath(), focused.getTag());
		// The right arrow from the first cell lands on the second.
		View next = focused.focusSearch(View.FOCUS_RIGHT);
		next.requestFocus();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(activity.isFinishing());
		// The result intent, flattened to a URI, must name the second disk.
		assertTrue(shadowOf(activity).getResultIntent().toUri(0).contains("diskb"));
	}
}
