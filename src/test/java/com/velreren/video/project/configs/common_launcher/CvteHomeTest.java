package com.velreren.video.project.configs.common_launcher;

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
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.common_launcher.cvte.DeviceAppConfig;
import com.velreren.video.project.configs.common_launcher.cvte.QTabAppPage;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.HomeTests;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * The cvte launcher's home, walked with the remote from its first tab: every tab shows tiles, and the
 * bar ends at the variant's own Apps page (it has no settings actions, so no Settings tab), whose
 * tile of an app on the device starts that app, and which drops the tile once the last app is removed.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("common_launcher.cvte")
public class CvteHomeTest {

	@Test
	public void theRemoteWalksTheTabsToTheAppsPageWhoseAppTileStartsTheApp() throws Exception {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		Application app = RuntimeEnvironment.getApplication();
		ComponentName clock = new ComponentName("com.example.clock", "com.example.clock.Main");
		Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(clock).nonLocalizedLabel = "Clock";
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(clock, filter);
		HomeActivity home = HomeTests.startHome();
		ViewGroup bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);

		StringBuilder tabs = new StringBuilder();
		View tab = bar.getChildAt(0);
		View last = null;
		tab.requestFocus();
		for (; tab != last && tab.getParent() == bar; tab = home.getWindow().getDecorView().findFocus()) {
			last = tab;
			idle(10);
			MetroTabPage page = (MetroTabPage) QTabPageProvider.getInstance().getVisibleTabPages()[bar.indexOfChild(tab)];
			assertTrue(page + " shows tiles", page.getTileView().getChildCount() > 0);
			tabs.append(TestViews.ofType(tab, TextView.class).getText()).append('|');
			press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		}
		assertEquals("Recommend|Channels|Personal|Apps|", tabs.toString());
		assertEquals(QTabAppPage.class, QTabPageProvider.getInstance().getVisibleTabPages()[bar.indexOfChild(last)].getClass());

		// frames run so the pager's scroll to the Apps page settles; from the search button right of
		// the bar back to the Apps tab, down to the page's first tile, right to the first app, OK
		HomeTests.frames(home);
		press(home, KeyEvent.KEYCODE_DPAD_LEFT);
		press(home, KeyEvent.KEYCODE_DPAD_DOWN);
		press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
		press(home, KeyEvent.KEYCODE_DPAD_CENTER);
		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(AppLauncherActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(clock.getPackageName(), started.getStringExtra("package_name"));

		// The last app removed, its tile shows it no more.
		QTabAppPage apps = HomeTests.page(QTabAppPage.class);
		assertTrue(TestViews.withText(apps.getTileView(), "Clock") != null);
		Shadows.shadowOf(app.getPackageManager()).removeActivity(clock);
		app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + clock.getPackageName())));
		idle(1);
		assertNull(TestViews.withText(apps.getTileView(), "Clock"));
	}

	private static void press(HomeActivity home, int keyCode) throws InterruptedException {
		TestViews.press(home, keyCode);
		idle(1);
	}

	private static void idle(int times) throws InterruptedException {
		for (int i = 0; i < times; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}
}
