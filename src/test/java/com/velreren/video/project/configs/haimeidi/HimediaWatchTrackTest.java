/*
 * Plays a catalog album under the haimeidi variant, lets three seconds of looper time pass and
 * presses OK. It then searches the application's sent broadcasts for the play-record action built
 * from the config's package name, and reads the album id and channel id from the JSON in that
 * broadcast's CMDINFO extra.
 */
package com.velreren.video.project.configs.haimeidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.watchtrack.WatchTrackConstants;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * On the haimeidi device a play record reaches the device in the Himedia play-info layout (with the
 * album's channel). An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("haimeidi")
public class HimediaWatchTrackTest {

	@Test
	public void aPausedPlayReachesTheDeviceInTheHimediaLayout() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The action name below is built from this config's package name, so the test first pins
		// which config the variant runner loaded.
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		Album album = PlayerTests.catalogAlbum("f100");
		PlayerActivity activity = PlayerTests.playing(album);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));

		Intent device = null;
		// Every sent broadcast is scanned and the last match wins, so if several play records were
		// sent, the newest one is checked.
		for (Intent i : shadowOf(app).getBroadcastIntents()) {
			if ((Project.get().getConfig().getPackageName() + ".action.ACTION_ADD_PLAYRECORD").equals(i.getAction())) {
				device = i;
			}
		}
		assertNotNull(device);
		JSONObject info = new JSONObject(device.getStringExtra(WatchTrackConstants.CMDINFO));
		assertEquals("f100", info.getString("vrsAlbumId"));
		// The channel id is an album field, compared as text through String.valueOf.
		assertEquals(String.valueOf(album.chnId), info.getString("vrsChnId"));
	}
}
