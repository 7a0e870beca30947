/*
 * Robolectric tests that start the home on the default device and check which tabs show and what
 * catalog data their tiles carry. Each test starts its own home, clicks tiles and reads the
 * started intent, or builds the started screen and waits for its data. The running-man test sets
 * dynamic settings before the home starts and clears them in a finally block. The listed and
 * albumsOf helpers compare how many albums a list screen shows with how many the catalog holds for
 * the channel.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.AlbumListActivity;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.home.adapter.v31.QTabApkSettingPage;
import com.velreren.video.ui.home.adapter.v31.QTabCarouselPage;
import com.velreren.video.ui.home.adapter.v31.QTabCartoonPage;
import com.velreren.video.ui.home.adapter.v31.QTabIWatchPage;
import com.velreren.video.ui.home.adapter.v31.QTabRecommendPage;
import com.velreren.video.ui.home.adapter.v31.QTabRunningManPage;
import com.velreren.video.ui.home.request.model.PropModel;
import com.velreren.video.ui.home.request.model.RunningManModel;
import com.velreren.video.ui.setting.WeatherSettingActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.metro.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The home's tabs of the plain device, and the catalog data they show. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsDataTest {

    @Test
    public void theCarouselIWatchAndOptionsTabsShowAndTheOptionsOpenTheWallpaperAndAreaSettings() throws Exception {
        HomeActivity activity = HomeTests.startHome();
        // A non-null tile view stands for the tab being present on this device.
        assertNotNull("the carousel tab shows on a small-window device", HomeTests.tiles(QTabCarouselPage.class));
        assertNotNull(HomeTests.tiles(QTabIWatchPage.class));
        TileView options = HomeTests.tiles(QTabApkSettingPage.class);
        assertNotNull(options);

        // Tile 1 of the options tab is the wallpaper tile; its intent is resolved through the
        // package manager, so it must match a declared action.
        options.getChildByIndex(1).performClick();
        Intent wallpaper = shadowOf(activity).getNextStartedActivity();
        assertEquals("the wallpaper tile's action is declared", SettingBGActivity.class.getName(),
                activity.getPackageManager().resolveActivity(wallpaper, 0).activityInfo.name);
        // Tile 5 starts the weather settings by the action that IntentUtils derives from the class
        // name.
        options.getChildByIndex(5).performClick();
        assertEquals(IntentUtils.getActionName(WeatherSettingActivity.class.getName()),
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theRunningManTabShowsWhereTheServerTurnsItOnAndOpensItsChannelsVideo() throws Exception {
        // the dynamic settings the server sent last turn the tab on
        DynamicResult settings = new DynamicResult();
        // The settings are set before the home starts, so it reads them as it builds its tabs.
        settings.runMan3TabAvailable = true;
        DynamicResultManager.getInstance().setDynamicResult(settings);
        try {
            HomeActivity activity = HomeTests.startHome();
            TileView shows = HomeTests.tiles(QTabRunningManPage.class);
            assertNotNull("the running-man tab shows", shows);
            HomeTests.waitFor("its channel's video fills the first tile", () -> shows.getChildByIndex(0).getTag() instanceof RunningManModel);
            shows.getChildByIndex(0).performClick();
            // The first tile must open album "v600", the video of the running-man channel in the
            // catalog.
            assertEquals("v600", ((Album) shadowOf(activity).getNextStartedActivity().getSerializableExtra("albumInfo")).qpId);
        } finally {
            // Cleared even on failure, so later tests start the home without these settings.
            DynamicResultManager.getInstance().setDynamicResult(null);
        }
    }

    @Test
    public void aRecommendPlayListTilePlaysTheListsFirstAlbum() throws Exception {
        Catalog c = Catalog.get();
        Catalog.PlayList list = c.playList("pl1");
        // Media is registered for each album of play list "pl1", so the player can play them.
        for (String qpId : list.albums) {
            PlayerTests.media(qpId);
        }
        HomeActivity activity = HomeTests.startHome();
        TileView recommend = HomeTests.tiles(QTabRecommendPage.class);
        // Tile 6 gets a tag once the recommend data arrives, and the click is made only then.
        HomeTests.waitFor("the recommend tab fills its grid", () -> recommend.getChildByIndex(6).getTag() != null);
        recommend.getChildByIndex(6).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, started).setup().get();
        QiyiVideoPlayer video = player.getPlayer();
        HomeTests.waitFor("the play list plays", () -> video.getPlayerState() == PlayerController.STATE_PLAYING);
        assertEquals(list.albums.get(0), video.getCurrentVideo().getAlbumId());
    }

    @Test
    public void theCartoonTabAndTheRecommendLabelsShowTheCatalogsData() throws Exception {
        HomeActivity activity = HomeTests.startHome();
        TileView cartoon = HomeTests.tiles(QTabCartoonPage.class);
        HomeTests.waitFor("the cartoon tab fills its prop tile", () -> cartoon.getChildByIndex(0).getTag() instanceof PropModel);
        // The prop of the cartoon tab's first tile must carry "401" as its vals.
        assertEquals("401", ((com.velreren.tvapi.tv2.model.Prop) ((PropModel) cartoon.getChildByIndex(0).getTag()).getImpData()).vals);

        TileView recommend = HomeTests.tiles(QTabRecommendPage.class);
        HomeTests.waitFor("the extrude shows its labels", () -> HomeTests.texts(recommend.getChildByIndex(0)).contains("Weekend picks"));
        String labels = HomeTests.texts(recommend.getChildByIndex(0));
        // The label and its text are joined by a full-width colon, and the entry ends with '|'.
        assertTrue(labels, labels.contains("Weekend picks：Three films for a lazy weekend|"));
        // No text may read "null", and the label containing "Seventh" must not show.
        assertFalse(labels, labels.contains("null") || labels.contains("Seventh"));
    }

    /** How many albums the list shows, once it shows any. */
    private static int listed(android.app.Activity list) throws Exception {
        VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.vertical_gridview_layout);
        HomeTests.waitFor("the list shows its albums", () -> grid.getViewByPos(0) != null);
        int count = 0;
        // Counts grid positions from 0 up to the first that has no view.
        while (grid.getViewByPos(count) != null) {
            count++;
        }
        return count;
    }

    private static int albumsOf(String channelId) {
        int count = 0;
        for (Catalog.Item a : Catalog.get().albums) {
            // An album counts when its channel id, as a string, equals the given id.
            count += String.valueOf(a.chnId).equals(channelId) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theHotListAndVipZonePagesListTheirAlbums() throws Exception {
        HomeActivity activity = HomeTests.startHome();
        TileView recommend = HomeTests.tiles(QTabRecommendPage.class);
        // Tile 4 is the hot list tile; it must carry channel "10009" and list as many albums as
        // the catalog holds for it.
        HomeTests.waitFor("the hot tile knows its channel", () -> recommend.getChildByIndex(4).getTag() != null);
        recommend.getChildByIndex(4).performClick();
        Intent hot = shadowOf(activity).getNextStartedActivity();
        assertEquals("10009", hot.getStringExtra("id"));
        assertEquals(albumsOf("10009"), listed(Robolectric.buildActivity(HorizontalActivity.class, hot).setup().get()));

        // The VIP list is started through UnifiedIntents and must list the catalog's albums of
        // channel "10006".
        UnifiedIntents.startVIPAlbumlistActivity(activity);
        Intent vip = shadowOf(activity).getNextStartedActivity();
        assertEquals(albumsOf("10006"), listed(Robolectric.buildActivity(AlbumListActivity.class, vip).setup().get()));
    }
}
