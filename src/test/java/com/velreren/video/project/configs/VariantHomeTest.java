/*
 * Boots whichever variant the runner selected from the activity that answers the launcher intent,
 * then advances the main looper until the home tab bar has tabs and the visible metro pages hold
 * tiles. The first assertion ties the loaded config class to the variant named in the system
 * property, so a wrong config fails before any UI is built.
 */
package com.velreren.video.project.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.List;

/**
 * Every device variant in turn starts from the launcher (its Application set up under it) and
 * leaves the welcome screen for its home, whose tab pages show tiles.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants({ "changhong.h265", "changhong.memory", "changhong.mtk5508", "changhong.player",
		"common_launcher", "common_launcher.cvte", "haier.AMLa7100L.hk", "haier.RTKa7100L.rtk2984d",
		"haier.RTKa7100L.rtk2995d", "haier.RTKa7100L.rtk2995d.cinema", "haier.RTKa7100L.rtk2995d.ls49",
		"haier.RTKa7100L.rtk2995d.ls55", "haier.a7100m", "haier.ms600", "haier.ms628", "haier.ms801",
		"haier.ms818", "haier.mtk", "haimeidi", "hisense.vidaa", "hisense.xt910", "huawei", "justdo", "lesheng",
		"openapitest", "pisen", "skyworth.A818c", "skyworth.HPA3", "skyworth.coocaa", "tcl.mt55", "tcl.tvplus",
		"tvos", "weiling", "youpeng", "zte" })
public class VariantHomeTest {

	@Test
	public void startsFromTheLauncherToItsHomeWithTiles() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals("com.velreren.video.project.configs." + System.getProperty(Project.PROPERTY_PROJECT)
				+ ".DeviceAppConfig", Project.get().getConfig().getClass().getName());
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// The query is limited to the app's own package and the first match is taken as the entry
		// activity; an empty result fails at the get with an index error.
		List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
		Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name)
				.asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(launcher, main).setup().visible().get();

		int tiles = 0;
		// Up to 300 rounds, each moving the looper clock 100 ms and sleeping 10 ms of real time
		// for background threads, about 30 s of simulated time. Counting starts only once the bar
		// has children, and the loop ends on the first nonzero count.
		for (int i = 0; i < 300 && tiles == 0; i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			ViewGroup bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);
			if (bar != null && bar.getChildCount() > 0) {
				tiles = countTiles();
			}
		}
		assertTrue("home shows tiles", tiles > 0);
	}

	// Sums the child views of the tile view of every visible page that is a MetroTabPage; other
	// page types, pages without a tile view and a null page array all add zero.
	private static int countTiles() {
		BaseTabPage[] pages = QTabPageProvider.getInstance().getVisibleTabPages();
		int tiles = 0;
		for (int i = 0; pages != null && i < pages.length; i++) {
			if (pages[i] instanceof MetroTabPage && ((MetroTabPage) pages[i]).getTileView() != null) {
				tiles += ((MetroTabPage) pages[i]).getTileView().getChildCount();
			}
		}
		return tiles;
	}
}
