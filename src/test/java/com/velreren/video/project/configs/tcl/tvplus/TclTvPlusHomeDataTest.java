/*
 * Waits for the files that the tcl.tvplus variant's start writes from its home data requests, then
 * builds the variant's tabs with ViewCreator on a bare activity and clicks or presses OK on tiles.
 * The intents those actions start carry the album or channel the tile shows. Every wait is a
 * bounded poll of idle, which sleeps briefly and advances the main looper, so both background
 * loads and posted UI work get to run.
 */
package com.velreren.video.project.configs.tcl.tvplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.tcl.tvplus.logic.TCLDeviceVersionConfig;
import com.velreren.video.project.configs.tcl.tvplus.request.QChannelListDataRequest;
import com.velreren.video.project.configs.tcl.tvplus.request.QRecommendDataRequest;
import com.velreren.video.project.configs.tcl.tvplus.widget.QExtrudeViewForTclTvPlus;
import com.velreren.video.ui.albumlist3.listpage.ChannelListActivity;
import com.velreren.video.widget.metro.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The TCL TV+ home data that the app's start loads (recommend lines, hot search list, channels) is
 * kept locally, and the TV+ tabs built on it open what their tiles show. An own sandbox gives the
 * start's load to this test.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("tcl.tvplus")
public class TclTvPlusHomeDataTest {

	@Test
	public void theLoadedHomeDataIsKeptAndTheSecondRecommendTileOpensTheFirstAlbumOfItsLine() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File recommend = new File(app.getFilesDir(), QRecommendDataRequest.RECOMMEND_PAGE_LIST_FILENAME);
		File channels = new File(app.getFilesDir(), QChannelListDataRequest.CHANNEL_LIST_FILENAME);
		// Polls up to 150 times, about 3 s real and 15 s of looper time; the assertion after the
		// loop fails the test if either file has not appeared by then.
		for (int i = 0; i < 150 && !(recommend.exists() && channels.exists()); i++) {
			idle();
		}
		assertTrue(recommend.exists() && channels.exists());

		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain View stands in for the tab bar, which the test never inspects.
		List<View> tabs = new ViewCreator(launcher, new View(launcher)).createTabViews();
		// history, 7 days, extrude view, then the second recommend tile
		((TileView) tabs.get(0)).getChildAt(3).performClick();

		Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals("f101", ((Album) started.getSerializableExtra("albumInfo")).qpId);
		// The from extra tells the tiles apart: it is homerec[2] here and homerec[1] for the large
		// tile.
		assertEquals("homerec[2]", started.getStringExtra("from"));
	}

	@Test
	@Config(qualifiers = "w1920dp-h1080dp-land")
	public void okOnTheLargeTileOpensTheAlbumItsPictureShows() throws Exception {
		File recommend = new File(RuntimeEnvironment.getApplication().getFilesDir(),
				QRecommendDataRequest.RECOMMEND_PAGE_LIST_FILENAME);
		for (int i = 0; i < 150 && !recommend.exists(); i++) {
			idle();
		}
		// Leaving touch mode lets focus move with D-pad keys as it does on a remote, and lets
		// requestFocus work on views that are focusable only outside touch mode.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().visible().get();
		TileView tiles = (TileView) new ViewCreator(launcher, new View(launcher)).createTabViews().get(0);
		launcher.setContentView(tiles);
		// each album of the tile's line gets a local picture of its own width
		List<?> line = QRecommendDataRequest.getDataMap(false).get(TCLDeviceVersionConfig.getRECOMMEND_01_DATA_ID());
		for (int i = 0; i < line.size(); i++) {
			File png = new File(launcher.getCacheDir(), i + ".png");
			FileOutputStream out = new FileOutputStream(png);
			// Widths differ per album, 10 + i pixels by 6: the third album's picture is 12 pixels
			// wide, so a bitmap's width names the album it belongs to.
			Bitmap.createBitmap(10 + i, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			((Album) line.get(i)).tvPic = png.getPath();
		}
		idle();
		// history, then down past the 7-day updates onto the large tile
		tiles.getChildAt(0).requestFocus();
		TestViews.press(launcher, KeyEvent.KEYCODE_DPAD_DOWN);
		TestViews.press(launcher, KeyEvent.KEYCODE_DPAD_DOWN);
		// Two downs from history must land on child 2, the large tile, or the OK presses below
		// would go elsewhere.
		assertSame(tiles.getChildAt(2), tiles.findFocus());
		QExtrudeViewForTclTvPlus tile = TestViews.ofType(tiles, QExtrudeViewForTclTvPlus.class);
		Intent started = null;
		String before = null;
		// OK until it opens an album, then again once the picture has switched to another one
		for (int picture = 0; picture < 2; picture++) {
			Album album = null;
			// Up to 100 OK presses per round, idling before each. The first round accepts any
			// album, since equals(null) is false; the second round keeps pressing until OK opens
			// an album other than the first, once the tile's picture has moved on.
			for (int i = 0; i < 100 && (album == null || album.qpId.equals(before)); i++) {
				idle();
				TestViews.press(launcher, KeyEvent.KEYCODE_DPAD_CENTER);
				started = Shadows.shadowOf(launcher).getNextStartedActivity();
				album = started == null ? null : (Album) started.getSerializableExtra("albumInfo");
			}
			assertNotNull("OK on the large tile opens an album", album);
			assertNotEquals(before, album.qpId);
			Bitmap shown = ((BitmapDrawable) tile.getContentImageView().getDrawable()).getBitmap();
			// The decoded width of the opened album's own file must equal the width of the bitmap
			// shown, so OK opened the album whose picture is on screen.
			assertEquals(BitmapFactory.decodeFile(album.tvPic).getWidth(), shown.getWidth());
			before = album.qpId;
		}
		// started holds the intent of the second round's album.
		assertEquals("homerec[1]", started.getStringExtra("from"));
	}

	@Test
	public void theLoopTileOpensTheDailyNewsListUnderTheChannelsName() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File channels = new File(app.getFilesDir(), QChannelListDataRequest.CHANNEL_LIST_FILENAME);
		for (int i = 0; i < 150 && !channels.exists(); i++) {
			idle();
		}
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		List<View> tabs = new ViewCreator(launcher, new View(launcher)).createTabViews();
		// history, 7 days, extrude view, two recommend tiles, then the loop tile
		((TileView) tabs.get(0)).getChildAt(5).performClick();

		// The loop tile's click starts the channel list with id 10007 under that channel's name.
		Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
		assertEquals("10007", started.getStringExtra("id"));
		assertEquals("Daily news", started.getStringExtra("channelName"));
	}

	/** An own sandbox: the TV+ requests keep the context of the first start in theirs. */
	@Test
	@Config(qualifiers = "w1920dp-h1080dp-land",
			instrumentedPackages = "com.velreren.video.project.configs.tcl.tvplus.TclTvPlusHomeDataTest.allChannels")
	public void okOnTheAllChannelsTileListsTheCatalogsChannels() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the TV+ channels and the plain home's data, which the list pages read
		File channels = new File(app.getFilesDir(), QChannelListDataRequest.CHANNEL_LIST_FILENAME);
		File home = new File(app.getFilesDir(), "home/home_channel_data_v2.dem");
		for (int i = 0; i < 150 && !(channels.exists() && home.exists()); i++) {
			idle();
		}
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().visible().get();
		List<View> tabs = new ViewCreator(launcher, new View(launcher)).createTabViews();
		launcher.setContentView(tabs.get(1));
		// the last of the channels tab's tiles is All channels
		((TileView) tabs.get(1)).getChildAt(11).requestFocus();
		// Down and up are sent straight to the activity as a remote key pair, with no looper idle
		// in between.
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));

		Intent started = Shadows.shadowOf(launcher).getNextStartedActivity();
		Activity page = Robolectric.buildActivity(ChannelListActivity.class, started).setup().get();
		// the catalog's channels of type 1
		long listed = Catalog.get().channels.stream().filter(channel -> channel.type == 1).count();
		// The count text is padded with one space on each side: with 8 channels it reads " 8",
		// then the app_item_count string, then " ".
		assertEquals(" " + listed + page.getString(R.string.app_item_count) + " ",
				((TextView) page.findViewById(R.id.app_sum_text)).getText().toString());
	}

	/**
	 * Sleeps 20 ms of real time so background threads can progress, then runs 100 ms of
	 * main-looper time; the polls count their limits in these rounds.
	 */
	private static void idle() throws InterruptedException {
		Thread.sleep(20);
		Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
