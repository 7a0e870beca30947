/*
 * Starts the Haier cinema variant's screens one at a time and checks where each tile or key leads,
 * mostly by reading the intents Robolectric records as started or broadcast. Home tabs are built
 * straight from the variant's home JSON by createHomeTab, or are taken from a full HomeActivity
 * when a test needs the real tab bar. Helpers idle the main looper and search view trees. Several
 * tests wait on loaders with bounded polling loops, and the player test restores the global
 * VoiceController listener in a finally block.
 */
package com.velreren.video.project.configs.haier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.openplay.broadcast.playcontroll.OpenPlayController;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter.QTabRTKSettingPage;
import com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.cinema.DeviceAppConfig;
import com.velreren.video.project.configs.haier.common.activity.HaierUserGuideActivity;
import com.velreren.video.project.configs.haier.common.activity.SearchResultActivity;
import com.velreren.video.project.configs.haier.common.adapter.QTabRecommendPage;
import com.velreren.video.project.configs.haier.common.adapter.QTabSettingPage;
import com.velreren.video.project.configs.haier.common.cinema.AlbumGalleryActivity;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.logic.WeekendStateController;
import com.velreren.video.project.configs.haier.common.utils.HaierIntentUtils;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.system.preference.AppPreference;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.HomeTests;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.ui.setting.AboutActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * The app starts under the Haier cinema variant: the recommend and settings tabs its home JSON
 * names are the variant's own pages, and its weekend cinema screen opens its galleries and search;
 * the recommend tab's News tile plays the news channel, one item after another.
 * An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.project.configs.haier.HaierCinemaStartTest")
public class HaierCinemaStartTest {

	/**
	 * Set before any test so the variant's config is chosen when Project.get() first runs; cleared
	 * after the class so other classes start without a variant.
	 */
	@BeforeClass
	public static void haierCinema() {
		System.setProperty(Project.PROPERTY_PROJECT, "haier.RTKa7100L.rtk2995d.cinema");
	}

	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void settingsTabOpensTheTvBrightnessSettings() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		// Index 2 is the third entry of the variant's home JSON array, which the next assertion
		// expects to be the RTK settings page.
		MetroTabPage page = createHomeTab(app, 2);

		assertEquals(QTabRTKSettingPage.class, page.getClass());

		// performClick runs the tile's click listener synchronously, so the started intent is
		// already recorded when the next line reads it.
		page.getTileView().getChildAt(0).performClick();

		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(QTabSettingPage.ACTION_BRIGHTNESS_SETTING, started.getAction());
	}

	@Test
	public void cinemaOpensTheGalleryOfItsFirstTile() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The intent the recommend tab starts once the weekend storage is bound.
		Intent cinema = new Intent().setClassName(app, HaierCinemaActivity.class.getName());
		Activity activity = Robolectric.buildActivity(HaierCinemaActivity.class, cinema).setup().get();
		// Runs the tasks that startup posted to the main looper, so the weekend pager has its
		// tiles before they are counted.
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		// The pager's tiles live in an AdapterView somewhere below the pager view, found
		// depth-first.
		AdapterView<?> tiles = findAdapterView(activity.findViewById(R.id.view_pager_weekend_home));
		assertEquals(3, tiles.getCount());
		// Clicks position 0 with id 0; the test expects that tile to pass channel id 63 on to the
		// gallery.
		tiles.performItemClick(tiles.getChildAt(0), 0, 0);

		Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("63", gallery.getStringExtra("haier_cinema_channel_id"));

		Activity galleryPage = Robolectric.buildActivity(AlbumGalleryActivity.class, gallery).setup().get();
		ViewPager albums = (ViewPager) galleryPage.findViewById(R.id.view_pager_weekend);
		// Polls up to 150 times, each round a 20 ms real sleep plus 100 ms of looper time, until
		// the album adapter holds at least one page. The count is read from the adapter, not from
		// child views.
		for (int i = 0; i < 150 && albums.getAdapter().getCount() == 0; i++) {
			idle();
		}
		assertTrue(albums.getAdapter().getCount() > 0);
		// kept as the cache that the cinema screen's first tile reads
		assertEquals(1, CinemaAlbumProvider.readAlbumInfoFromLocal("cinema_jiqing.dem").size());
	}

	@Test
	public void cinemaSearchForANameShowsItsAlbum() throws Exception {
		Activity cinema = Robolectric.buildActivity(HaierCinemaActivity.class).setup().get();
		// What the keyboard's suggested word does.
		HaierIntentUtils.searchAlbumByAlbumName(cinema, "river of lanterns");
		Intent search = Shadows.shadowOf(cinema).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(SearchResultActivity.class, search).setup().get();

		VerticalGridView grid = (VerticalGridView) page.findViewById(R.id.vertical_gridview_layout);
		// Waits in the same bounded way until the grid returns a view for position 0, which stays
		// null until the grid has bound its first result.
		for (int i = 0; i < 150 && grid.getViewByPos(0) == null; i++) {
			idle();
		}
		// The lower-case query comes back as the album's own capitalized name, so the text checked
		// is the result's and not the query echoed.
		assertEquals("River of Lanterns", ((BaseGridItem) grid.getViewByPos(0)).getText());
	}

	@Test
	public void settingsHelpTileOpensTheUserGuideThatEndsPastItsLastPage() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// This page is built by class name from an empty QTabInfo, using the a7100m settings page
		// rather than an entry of the variant's home JSON.
		MetroTabPage page = (MetroTabPage) TabPageFactory.createTabPage(home,
				com.velreren.video.project.configs.haier.a7100m.QTabSettingPage.class.getName(), new QTabInfo());
		// The activity is given to the page so the tile's click starts the guide from it; the
		// started intent is then read from this activity's shadow.
		page.setActivity(home);
		// The network tile comes first, then the help tile is the tenth image tile.
		page.getTileView().getChildAt(10).performClick();

		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		Activity guide = Robolectric.buildActivity(HaierUserGuideActivity.class, started).setup().get();
		// Enter moves the guide gallery one page forward, from position 0 to 1, without finishing.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(1, ((Gallery) guide.findViewById(R.id.gallery)).getSelectedItemPosition());
		assertFalse(guide.isFinishing());
		// Right at position 1 finishes the guide, so in this test position 1 is the last page.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertTrue(guide.isFinishing());
	}

	/**
	 * Sleeps in real time first so background loader threads can post their results, then advances
	 * the main looper 100 ms to run those posts and any delayed tasks that fall due.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(20);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void recommendTabOpensTheCinemaOnceTheWeekendStorageIsBound() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The full-screen hint of the first click was seen before.
		new AppPreference(app, "haier_cinema.settings").save("tip_has_show", true);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		MetroTabPage page = createHomeTab(home, 0);
		assertEquals(QTabRecommendPage.class, page.getClass());
		page.setActivity(home);

		page.getTileView().getChildAt(0).performClick();
		List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
		// The most recent broadcast is taken as the one this click sent.
		Intent bind = sent.get(sent.size() - 1);
		assertEquals(app.getPackageName() + ".action.ACTION_WEEKENDBIND", bind.getAction());

		// The chosen USB storage passes the weekend check.
		WeekendStateController.getNewInstance(app).getUsbDeviceStateListener().onCheckResult(app, bind, true);
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		Intent started = Shadows.shadowOf(home).getNextStartedActivity();
		assertEquals(HaierCinemaActivity.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void theFirstCinemaClickOnlyShowsTheFullScreenHint() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		MetroTabPage page = createHomeTab(home, 0);

		page.getTileView().getChildAt(0).performClick();

		// No seen flag is saved here, so the click shows the hint dialog and records the flag, and
		// no bind broadcast is sent.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(new AppPreference(home, "haier_cinema.settings").getBoolean("tip_has_show", false));
		for (Intent sent : Shadows.shadowOf(home.getApplication()).getBroadcastIntents()) {
			assertFalse(String.valueOf(sent.getAction()).endsWith(".action.ACTION_WEEKENDBIND"));
		}
	}

	@Test
	public void homeTilesFromTheLauncherStartTheirScreensFromTheHome() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		GuideHelper.setShowGuide(app, false);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
		MetroTabPage recommend = null;
		MetroTabPage settings = null;
		ViewGroup bar = null;
		// Up to 300 rounds until the tab bar has children; each round rescans the visible pages
		// and keeps the last recommend and settings pages seen. Either stays null if it never
		// appears, and the first click on it then fails.
		for (int i = 0; i < 300 && (bar == null || bar.getChildCount() == 0); i++) {
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			bar = (ViewGroup) home.findViewById(R.id.home_tab_bar_layout);
			for (BaseTabPage page : QTabPageProvider.getInstance().getVisibleTabPages()) {
				recommend = page instanceof QTabRecommendPage ? (MetroTabPage) page : recommend;
				settings = page instanceof QTabSettingPage ? (MetroTabPage) page : settings;
			}
		}
		// the recommend tab's history (by the config's intent), search and topic tiles, the settings tab's About tile
		recommend.getChildByIndex(1).performClick();
		// Compared by action, since this intent is matched by its action name rather than by a
		// component class.
		assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()), Shadows.shadowOf(home).getNextStartedActivity().getAction());
		recommend.getChildByIndex(2).performClick();
		assertEquals(QSearchActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		recommend.getChildByIndex(12).performClick();
		assertEquals(QSubjectReviewActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		settings.getChildByIndex(10).performClick();
		assertEquals(AboutActivity.class.getName(), Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theNewsTilePlaysTheNewsChannelsItemsOneAfterAnother() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Registers three playable items, d100 to d102, before the home loads, in the order the
		// news tile is expected to play them.
		PlayerTests.media("d100");
		PlayerTests.media("d101");
		PlayerTests.media("d102");
		HomeActivity home = HomeTests.startHome();
		// the remote control's receiver, as the player (not the home, which the player covers) registers it
		VoiceController.setRegisterListener(new OpenPlayController());
		// The finally block clears the global listener, so later tests do not receive remote
		// broadcasts through it.
		try {
			// Child 4 must take focus for the centre key to click it; requestFocus returns false
			// otherwise and the test stops here.
			assertTrue(HomeTests.showTab(home, QTabRecommendPage.class).getChildByIndex(4).requestFocus());
			TestViews.press(home, KeyEvent.KEYCODE_DPAD_CENTER);
			PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class,
					Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
			// This wait ends on the playing state alone, so the item id is checked after it.
			HomeTests.waitFor("the first news plays", () -> player.getPlayer().getPlayerState() == PlayerController.STATE_PLAYING);
			assertEquals("d100", player.getPlayer().getCurrentVideo().getAlbumId());

			// the remote control's next episode
			player.sendBroadcast(new Intent(app.getPackageName() + ".action.PLAYER_REMOTE_CONTROL").putExtra("PLAYER_CONTROL", 1015));
			// State and id are checked together, so the wait cannot end on the playing state left
			// over from the previous item.
			HomeTests.waitFor("the second news plays", () -> player.getPlayer().getPlayerState() == PlayerController.STATE_PLAYING
					&& "d101".equals(player.getPlayer().getCurrentVideo().getAlbumId()));
			player.sendBroadcast(new Intent(app.getPackageName() + ".action.PLAYER_REMOTE_CONTROL").putExtra("PLAYER_CONTROL", 1015));
			HomeTests.waitFor("the third news plays", () -> player.getPlayer().getPlayerState() == PlayerController.STATE_PLAYING
					&& "d102".equals(player.getPlayer().getCurrentVideo().getAlbumId()));
		} finally {
			VoiceController.setRegisterListener(null);
		}
	}

	@Test
	public void aPhonesPullOnTheNewsTileGetsNoVideo() throws Exception {
		HomeActivity home = HomeTests.startHome();
		MetroTabPage recommend = HomeTests.showTab(home, QTabRecommendPage.class);
		// The wait and the frames let the channel list load and the layout settle before the tile
		// is focused.
		HomeTests.waitFor("the news channel is loaded",
				() -> QChannelListDataRequest.<Channel>getInstance().getChannelByID(10007) != null);
		HomeTests.frames(home);
		// The News tile holds its channel, no video that a phone could take.
		assertTrue(recommend.getChildByIndex(4).requestFocus());
		// Sends a pullvideo control message the way a phone would, and reads the control field of
		// the JSON reply, which must be error while the focused tile holds no video.
		String reply = MultiScreenManager.getInstance().onMessage("{\"type\":\"control\",\"control\":\"pullvideo\"}");
		assertEquals("error", JSON.parseObject(reply).getString("control"));
	}

	/**
	 * Reads the variant's home JSON array from assets and takes the entry at index. It then loads
	 * the tab JSON named by that entry's jsonFileName into a QTabInfo and builds the page its
	 * className names. The cast fails if that page is not a MetroTabPage.
	 */
	private static MetroTabPage createHomeTab(Context context, int index) throws Exception {
		JSONObject tab = JSON.parseArray(QAssetsUtils.getDataFromAssets(context,
				Project.get().getConfig().getHomeJsonPath())).getJSONObject(index);
		QTabInfo info = JSON.parseObject(QAssetsUtils.getDataFromAssets(context, tab.getString("jsonFileName")),
				QTabInfo.class);
		return (MetroTabPage) TabPageFactory.createTabPage(context, tab.getString("className"), info);
	}

	/**
	 * Depth-first and pre-order: the view itself is checked first, then each child in order, and
	 * the first AdapterView found is returned, or null if there is none. A view that is not a
	 * ViewGroup ends the loop at once.
	 */
	private static AdapterView<?> findAdapterView(View view) {
		if (view instanceof AdapterView) {
			return (AdapterView<?>) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
