/*
 * Drives screens of the huawei variant through home tabs and remote keys, and checks that they use
 * the variant's widgets: a TagListView menu on the offline list and on favourites, and the
 * variant's gallery pager items on detail pages. The helpers chain together: tile shows a tab and
 * focuses one of its tiles, press sends a key, drains the main looper and pops the next started
 * intent, and open resolves that intent through the manifest and builds the activity it names.
 */
package com.velreren.video.project.configs.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.huawei.widget.HuaweiGalleryPagerItemLand;
import com.velreren.video.project.configs.huawei.widget.HuaweiGalleryPagerItemPort;
import com.velreren.video.project.configs.huawei.widget.TagListView;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;
import com.velreren.video.ui.home.HomeActivity;
import com.velreren.video.ui.home.HomeTests;
import com.velreren.video.ui.home.adapter.v31.QTabChannelPage;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.ui.home.adapter.v31.QTabTeleplayPage;
import com.velreren.video.widget.view.GridViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * On the Huawei device the screens take the Huawei look and widgets: the offline list's and the
 * favourites' menu is the Huawei tag list, the detail page's related albums are Huawei gallery items.
 * An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("huawei")
public class HuaweiUiTest {

	@Test
	public void theOfflineListTakesTheHuaweiMenu() throws Exception {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		assertTrue(Project.get().getConfig().isHuaweiUI());
		// A bare activity stands in as the caller, only so the started intent can be read back
		// from its shadow.
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// What the personal tab's offline tile does.
		UnifiedIntents.startOfflineActivity(home);
		Activity offline = Robolectric.buildActivity(OfflineActivity.class,
				Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		View root = offline.getWindow().getDecorView();
		// Polls at most 50 times. Each round sleeps 20 ms of real time for background work, then
		// runs 100 ms of looper time, which is about 1 s real and 5 s virtual in all before the
		// assertion below decides.
		for (int i = 0; i < 50 && TestViews.ofType(root, TagListView.class) == null; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNotNull(TestViews.ofType(root, TagListView.class));
	}

	@Test
	public void anAlbumOfTheTvSeriesTabOpensItsDetailWithHuaweiItems() throws Exception {
		HomeActivity home = HomeTests.startHome();
		View silkRoadInn = tile(home, QTabTeleplayPage.class, 6);
		// A tile gets its tag once its data is bound; the wait keeps OK from reaching a tile that
		// has no data yet.
		HomeTests.waitFor("the tab's tiles have their data", () -> silkRoadInn.getTag() != null);
		Activity detail = open(home, press(home, KeyEvent.KEYCODE_DPAD_CENTER));
		GridViewPager<?> pager = (GridViewPager<?>) detail.findViewById(R.id.detail_guessyoulike_pager);
		HomeTests.waitFor("the detail page lists related albums", () -> TestViews.ofType(pager, HuaweiGalleryPagerItemPort.class) != null);
		TextView title = (TextView) TestViews.ofType(pager, HuaweiGalleryPagerItemPort.class).findViewById(R.id.txt_album_title);
		// The first gallery item found must show the name of the pager's first album.
		assertEquals(((Album) pager.getDataSourceList().get(0)).name, title.getText().toString());
	}

	@Test
	public void aDocumentaryOfTheChannelsTabLaysOutItsPartsAsHuaweiItems() throws Exception {
		HomeActivity home = HomeTests.startHome();
		View documentary = HomeTests.showTab(home, QTabChannelPage.class).getChildByIndex(2);
		HomeTests.waitFor("the tab's tiles have their data", () -> documentary.getTag() != null);
		assertTrue(documentary.requestFocus());
		// Two hops follow: OK on the channel tile opens the album list, and OK on its first album
		// opens the detail page, each resolved by open.
		Activity list = open(home, press(home, KeyEvent.KEYCODE_DPAD_CENTER));
		VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.vertical_gridview_layout);
		HomeTests.waitFor("the channel lists its albums", () -> grid.getViewByPos(0) != null);
		assertTrue(grid.getViewByPos(0).requestFocus());
		Activity detail = open(list, press(list, KeyEvent.KEYCODE_DPAD_CENTER));
		GridViewPager<?> pager = (GridViewPager<?>) detail.findViewById(R.id.detail_guessyoulike_pager);
		HomeTests.waitFor("the detail page lists the album's parts", () -> TestViews.ofType(pager, HuaweiGalleryPagerItemLand.class) != null);
		// frames runs ahead of the width check, which would fail for an item not yet measured.
		HomeTests.frames(detail);
		HuaweiGalleryPagerItemLand first = TestViews.ofType(pager, HuaweiGalleryPagerItemLand.class);
		assertEquals(((Album) pager.getDataSourceList().get(0)).tvName,
				((TextView) first.findViewById(R.id.item_txt_title)).getText().toString());
		assertTrue(first.getWidth() > 0);
	}

	@Test
	public void favouritesOfThePersonalTabClearAllFromTheHuaweiMenu() throws Exception {
		// Adds album t201 to the anonymous user's favourites synchronously before the home starts,
		// so the favourites screen has a first row. The callback ignores both outcomes, so a
		// failed add shows only later, at the wait for the favourites.
		UserHelper.collectForAnonymity.callSync(new IApiCallback<ApiResultCode>() {
			public void onSuccess(ApiResultCode result) {
			}

			public void onException(ApiException e) {
			}
		}, QiyiVideoClient.get().getDefaultUserId(), "t201", "");
		HomeActivity home = HomeTests.startHome();
		tile(home, QTabPersonPage.class, 2);
		Activity favourites = open(home, press(home, KeyEvent.KEYCODE_DPAD_CENTER));
		VerticalGridView grid = (VerticalGridView) favourites.findViewById(R.id.vertical_gridview_layout);
		HomeTests.waitFor("the favourites show", () -> grid.getViewByPos(0) != null);

		// MENU opens the TagListView menu; focus must land on the clear item, and a cancel entry
		// must show.
		press(favourites, KeyEvent.KEYCODE_MENU);
		TagListView menu = TestViews.ofType(favourites.getWindow().getDecorView(), TagListView.class);
		assertTrue(TestViews.withText(menu, favourites.getString(R.string.exit_cancel_btn)).isShown());
		View focused = favourites.getWindow().getDecorView().findFocus();
		assertEquals(R.id.menu_clear, focused.getId());
		assertNotNull(TestViews.withText(focused, favourites.getString(R.string.lists_menu_clear_all)));
		// The latest dialog is recorded before OK, so the check after it passes only for a dialog
		// opened by this press, not for one shown earlier.
		Dialog before = ShadowDialog.getLatestDialog();
		press(favourites, KeyEvent.KEYCODE_DPAD_CENTER);
		assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(TestViews.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
				favourites.getString(R.string.favourite_clear_confirm)));
	}

	/** Focuses the tab's name in the tab bar, lets its page come, then its tile: returns the tile. */
	private static View tile(HomeActivity home, Class<?> pageClass, int index) {
		// Showing the tab lets its page come before the child at the index is taken; focus must
		// then land on it so that a later OK acts on it.
		View tile = HomeTests.showTab(home, pageClass).getChildByIndex(index);
		assertTrue(tile.requestFocus());
		return tile;
	}

	/** A key as the remote sends it; returns the screen it started, if any. */
	private static Intent press(Activity screen, int keyCode) {
		TestViews.press(screen, keyCode);
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each started screen is read
		// once; the result is null when the key started nothing.
		return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Starts the screen an intent names, as the manifest resolves it. */
	private static Activity open(Activity from, Intent started) throws Exception {
		// The class is loaded by the name the manifest resolves and must be an Activity, or
		// asSubclass throws ClassCastException.
		String name = from.getPackageManager().resolveActivity(started, 0).activityInfo.name;
		return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), started).setup().visible().get();
	}
}
