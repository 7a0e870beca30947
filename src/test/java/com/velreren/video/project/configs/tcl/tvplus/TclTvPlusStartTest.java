/*
 * Sets the project system property to tcl.tvplus for the whole class, so the app under the plain
 * Robolectric runner starts as that variant, and clears it afterwards. The tests either build the
 * variant's tabs through ViewCreator on a bare activity or start the home from the launch intent.
 * They then drive the screens with remote keys through key and poll with idle until background
 * data shows.
 */
package com.velreren.video.project.configs.tcl.tvplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.wiget.HaierSearchKeyBoard;
import com.velreren.video.project.configs.tcl.tvplus.adapter.QTabSearchPage;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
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
		// Set before the first test builds the app, since Project reads the variant from this
		// property.
		System.setProperty(Project.PROPERTY_PROJECT, "tcl.tvplus");
	}

	@AfterClass
	public static void plainDevice() {
		// Cleared after the class so later test classes in the same JVM start as a plain device.
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void startsAndShowsTvPlusTabs() {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		View tabBar = new View(launcher);
		List<View> tabs = new ViewCreator(launcher, tabBar).createTabViews();
		// The three tabs come in this order: recommend, channels and search; the counts below are
		// their tiles.
		assertEquals(3, tabs.size());
		// Recommend (history, 7 days, extrude view, 3 recommends, loop play) and channels tiles.
		assertEquals(7, ((TileView) tabs.get(0)).getChildCount());
		assertEquals(12, ((TileView) tabs.get(1)).getChildCount());
		assertTrue(tabs.get(2) instanceof QTabSearchPage);
	}

	@Test
	public void theLauncherDoneWithTheTabsKeepsNoReceiverOfTheHomeData() {
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		Intent data = new Intent(DeviceAppConfig.TclTvPlusConstValue.REMOTE_ACTION);
		// Receivers for the home-data action are counted before the tabs exist. After onDestroy
		// the count must be back to that number, so creating the tabs and destroying the creator
		// leaves no receiver registered.
		int before = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(data).size();
		ViewCreator creator = new ViewCreator(launcher, new View(launcher));
		creator.createTabViews();
		creator.onDestroy();
		assertEquals(before, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(data).size());
	}

	@Test
	public void typingOnTheSearchKeyboardSuggestsNames() throws Exception {
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().visible().get();
		View tabBar = new View(launcher);
		List<View> tabs = new ViewCreator(launcher, tabBar).createTabViews();
		launcher.setContentView(tabs.get(2));
		HaierSearchKeyBoard keyboard = TestViews.ofType(tabs.get(2).findViewById(R.id.search_frame), HaierSearchKeyBoard.class);

		// OK on the search field opens the keyboard (the launcher's tab bar hides), OK on R: the ninth
		// key of the second row
		tabs.get(2).findViewById(R.id.tcltvPlus_search_edittext).requestFocus();
		idle();
		key(launcher, KeyEvent.KEYCODE_DPAD_CENTER);
		keyboard.getRow(1).getItemByIndex(8).requestFocus();
		key(launcher, KeyEvent.KEYCODE_DPAD_CENTER);
		// Typing must not bring the tab bar back; the View passed to the creator as tab bar is the
		// one checked.
		assertEquals("the tab bar stays hidden while typing", View.INVISIBLE, tabBar.getVisibility());

		ViewGroup words = keyboard.getRow(HaierSearchKeyBoard.ConstValue.KEY_WORD_ROW_ID);
		// Up to 100 polls for the suggestion row to fill; its first child must then be the first
		// suggested name.
		for (int i = 0; i < 100 && words.getChildCount() == 0; i++) {
			idle();
		}
		assertEquals("River of Lanterns", ((TextView) words.getChildAt(0)).getText().toString());
	}

	@Test
	public void theSearchTabShowsTheHotWordsAndOkOnOneSearchesIt() throws Exception {
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		List<View> tabs = new ViewCreator(launcher, new View(launcher)).createTabViews();
		launcher.setContentView(tabs.get(2));
		TextView first = (TextView) ((QTabSearchPage) tabs.get(2)).getHotSearchWidget().getChildAt(0);
		// The hot word text arrives from background data and stays empty until then, so the poll
		// waits on its length.
		for (int i = 0; i < 100 && first.length() == 0; i++) {
			idle();
		}
		assertEquals("River of Lanterns", first.getText().toString());

		// down from the search field into the hot words, then OK
		tabs.get(2).findViewById(R.id.tcltvPlus_search_edittext).requestFocus();
		key(launcher, KeyEvent.KEYCODE_DPAD_DOWN);
		key(launcher, KeyEvent.KEYCODE_DPAD_CENTER);
		assertEquals("River of Lanterns", Shadows.shadowOf(launcher).getNextStartedActivity().getStringExtra("keyword"));
	}

	@Test
	public void thePersonTabOfTheLaunchersHomeOpensTheHistory() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GuideHelper.setShowGuide(app, false);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
		ViewGroup bar = null;
		// Up to 300 polls until the tab bar exists and has tabs; if it never fills, the loop
		// simply ends and the click and assertion below decide the result.
		for (int i = 0; i < 300 && (bar == null || bar.getChildCount() == 0); i++) {
			idle();
			bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);
		}
		// Only a visible personal page is clicked, on its first tile; if no such page is visible,
		// nothing starts and the check below fails.
		for (BaseTabPage page : QTabPageProvider.getInstance().getVisibleTabPages()) {
			if (page instanceof QTabPersonPage) {
				((QTabPersonPage) page).getChildByIndex(0).performClick();
			}
		}
		assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()),
				Shadows.shadowOf(home).getNextStartedActivity().getAction());
	}

	/**
	 * A full press, down then up, followed by draining the main looper so the key's posted work
	 * has run before the caller checks anything.
	 */
	private static void key(Activity activity, int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		Shadows.shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The same polling step as the other file: 20 ms of real sleep for background threads, then
	 * 100 ms of looper time.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(20);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
