package com.velreren.video.ui.home.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.request.model.ClickParams;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.Map;

/**
 * Once the home data has loaded at the start, each home request keeps it in its file for the next
 * start: the channel table, the channels' shortcuts and resource groups, the recommend labels. An
 * own sandbox gives the start's load to this test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.ui.home.request.HomeDataSaveTest")
public class HomeDataSaveTest {

	@Test
	public void theLoadedHomeDataIsKeptInItsFiles() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(HomeActivity.class).setup();
		for (String name : new String[] { "home/home_channel_data_v2.dem", "home/home_channel_detail_data_v2.dem",
				"home/home_recommend_data_v2.dem" }) {
			File file = new File(app.getFilesDir(), name);
			Map<?, ?> kept = null;
			for (int i = 0; i < 150 && kept == null; i++) {
				Thread.sleep(20);
				Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				kept = read(file);
			}
			assertNotNull(name, kept);
			assertFalse(name, kept.isEmpty());
		}
	}

	@Test
	public void aChannelTileReadBackFromItsFileOpensItsChannel() {
		Application app = RuntimeEnvironment.getApplication();
		QChannelListDataRequest<?> request = QChannelListDataRequest.getInstance();
		((BaseDataRequest) request).requestDataInThread(new Bundle());
		request.saveDataToLocal();
		// the next start, before the server answers, takes the tiles from the file
		request.dataMap.clear();
		ClickParams params = new ClickParams();
		params.setContext(app);
		request.getChannelByID(2).onClick(params);
		assertEquals("2", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("id"));
	}

	/** The map the file keeps; null while it is missing or not fully written. */
	private static Map<?, ?> read(File file) {
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
			try {
				return (Map<?, ?>) in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
