package com.velreren.video.project.configs.tcl.tvplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.velreren.video.project.Project;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabSearchPage;
import com.velreren.video.widget.metro.TileView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The app starts under the TCL TV+ variant (its own home data requests load in the background) and
 * the TV+ launcher gets the variant's own tabs. An own sandbox keeps the variant's startup state
 * from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.project.configs.tcl.tvplus.TclTvPlusStartTest")
public class TclTvPlusStartTest {

	@BeforeClass
	public static void tclTvPlus() {
		System.setProperty(Project.PROPERTY_PROJECT, "tcl.tvplus");
	}

	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void startsAndShowsTvPlusTabs() {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		View tabBar = new View(launcher);
		List<View> tabs = new ViewCreator(launcher, tabBar).createTabViews();
		assertEquals(3, tabs.size());
		// Recommend (history, 7 days, extrude view, 3 recommends, loop play) and channels tiles.
		assertEquals(7, ((TileView) tabs.get(0)).getChildCount());
		assertEquals(12, ((TileView) tabs.get(1)).getChildCount());
		assertTrue(tabs.get(2) instanceof QTabSearchPage);
	}
}
