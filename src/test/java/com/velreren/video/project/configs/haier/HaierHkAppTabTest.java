package com.velreren.video.project.configs.haier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.haier.common.adapter.QTabAppPage;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;

/**
 * The Haier hk launcher's Apps tab, from the launcher with the remote's keys: an app installed while
 * the home shows takes a tile, and loses it once removed. An own sandbox keeps the variant's startup
 * state from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("haier.AMLa7100L.hk")
public class HaierHkAppTabTest {

	@Test
	public void anAppInstalledWhileTheHomeShowsGetsATileThatStartsIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GuideHelper.setShowGuide(app, false);
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
		QTabAppPage apps = null;
		int tab = -1;
		ViewGroup bar = null;
		for (int i = 0; i < 300 && (tab < 0 || bar == null || bar.getChildCount() == 0); i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);
			BaseTabPage[] pages = QTabPageProvider.getInstance().getVisibleTabPages();
			for (int j = 0; pages != null && j < pages.length; j++) {
				if (pages[j] instanceof QTabAppPage) {
					apps = (QTabAppPage) pages[j];
					tab = j;
				}
			}
		}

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
		bar.getChildAt(tab).requestFocus();
		// frames run so the pager's scroll to the tab settles
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			home.getWindow().getDecorView().draw(canvas);
		}
		assertTrue(((View) name.getParent()).requestFocus());
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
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
}
