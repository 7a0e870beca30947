package com.velreren.video.project.configs.haier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.openplay.sdk.PageRedirect;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.haier.common.adapter.QTabAppPage;
import com.velreren.video.project.configs.haier.common.adapter.QTabRecommendNoCinemaPage;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.HomeTests;
import com.velreren.video.widget.metro.adapter.MetroTabPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Haier hk launcher from the launcher with the remote's keys: an app installed while the home
 * shows takes a tile on the Apps tab, and loses it once removed; the Recommend tab's 7-day tile lists
 * the 7-day channel. An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("haier.AMLa7100L.hk")
public class HaierHkAppTabTest {

	@Test
	public void anAppInstalledWhileTheHomeShowsGetsATileThatStartsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		HomeActivity home = HomeTests.startHome();
		QTabAppPage apps = HomeTests.page(QTabAppPage.class);

		// Another app is installed while the home shows.
		ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Main");
		Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(clock).nonLocalizedLabel = "Clock";
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(clock, filter);
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + clock.getPackageName())));
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		View name = TestViews.withText(apps.getTileView(), "Clock");
		assertTrue(name != null && name.getId() == R.id.app_name);
		HomeTests.showTab(home, QTabAppPage.class);
		assertTrue(((View) name.getParent()).requestFocus());
		TestViews.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(AppLauncherActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
		assertEquals(clock.getPackageName(), started.getStringExtra("package_name"));

		// Removed again, the last app leaves no tile behind.
		Shadows.shadowOf(app.getPackageManager()).removeActivity(clock);
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + clock.getPackageName())));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertNull(TestViews.withText(apps.getTileView(), "Clock"));
	}

	@Test
	public void theSevenDayTileAndTheSdksSevenDayPageListTheSevenDayChannel() throws Exception {
		HomeActivity home = HomeTests.startHome();
		MetroTabPage recommend = HomeTests.showTab(home, QTabRecommendNoCinemaPage.class);
		HomeTests.waitFor("the 7-day tile gets its channel's albums",
				() -> !CinemaAlbumProvider.readAlbumInfoFromLocal("haier_7day.dem").isEmpty());
		assertTrue(recommend.getChildByIndex(0).requestFocus());
		TestViews.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
		Intent tile = Shadows.shadowOf(home).getNextStartedActivity();
		List<String> week = listed(Robolectric.buildActivity(HorizontalActivity.class, tile).setup().get());
		assertEquals(Arrays.asList("Harbour Week", "Seven Bakers"), week);

		// The open-play SDK's page redirect of type 1 (as the TCL TV+ 7-day tile) names no channel.
		Intent sdk = PageRedirect.getRedirectIntent(1, 0);
		assertEquals(week, listed(Robolectric.buildActivity(AlbumListActivity.class, sdk).setup().get()));
	}

	/** The names of the albums a list shows, once it shows any. */
	private static List<String> listed(android.app.Activity list) throws Exception {
		VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.vertical_gridview_layout);
		HomeTests.waitFor("the list shows its albums", () -> grid.getViewByPos(0) != null);
		List<String> names = new ArrayList<String>();
		for (int i = 0; grid.getViewByPos(i) != null; i++) {
			names.add(((BaseGridItem) grid.getViewByPos(i)).getText());
		}
		return names;
	}
}
