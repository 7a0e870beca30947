/*
 * Tests the launcher HomeActivity. startHome launches it through HomeTests, requires the
 * WelcomeFragment splash first, and waits for the tab bar. Expected tiles come from the same API
 * the app uses, TVApi.channelList called synchronously, so the assertions follow the catalog
 * rather than fixed data. Tab pages are found by index among QTabPageProvider's visible pages or
 * by page class through HomeTests.tiles, and each tile click is checked through the next intent
 * the activity started. Further tests cover the first-start guide, the update dialog and the
 * weather in the status bar.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.Prop;
import com.velreren.tvapi.tv2.result.ApiResultChannelList;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.project.Project;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.SettingsConfig;
import com.velreren.video.system.preference.SettingsStore;
import com.velreren.video.ui.albumlist3.albumpage.FavouriteActivity;
import com.velreren.video.ui.albumlist3.albumpage.PlayHistoryActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.ui.home.adapter.v31.QTabRecommendPage;
import com.velreren.video.ui.home.adapter.v31.QTabSettingPage;
import com.velreren.video.ui.home.adapter.v31.QTabSubjectPage;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.home.model.WeatherLocalData;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.ui.home.request.model.PropModel;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.view.TabBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The launcher: splash, then home with the tabs of the home JSON, filled from the catalog. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The index counts only visible tab pages in bar order, so 0 is the channel tab and 1 the TV
     * series tab.
     */
    private static TileView tilesOfTab(int index) {
        return ((MetroTabPage) QTabPageProvider.getInstance().getVisibleTabPages()[index]).getTileView();
    }

    /**
     * The list is filled inside the synchronous callback. An exception leaves it empty, which
     * makes the size check in the channel test fail.
     */
    private static List<Channel> allChannels() {
        final List<Channel> channels = new ArrayList<Channel>();
        TVApi.channelList.callSync(new IApiCallback<ApiResultChannelList>() {
            @Override
            public void onSuccess(ApiResultChannelList result) {
                channels.addAll(result.data);
            }

            @Override
            public void onException(ApiException e) {
            }
        }, ProjectManager.getInstance().getConfig().getVersionString(), "1", "60");
        return channels;
    }

    private static List<Channel> realChannelsOfCatalog() {
        List<Channel> channels = new ArrayList<Channel>();
        for (Channel c : allChannels()) {
            // Channels of type 2 are the ones the subjects tab shows, as that test asserts, so
            // they are kept out of the channel tab's expectation.
            if (c.type != 2) {
                channels.add(c);
            }
        }
        return channels;
    }

    private static HomeActivity startHome() throws Exception {
        HomeActivity activity = HomeTests.launch();
        // The splash is checked right after launch, before waiting, so it must be the first
        // fragment shown.
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof WelcomeFragment);
        HomeTests.waitForTabBar(activity);
        return activity;
    }

    @Test
    public void splashLeadsToHomeWhoseChannelTabFillsFromTheCatalogAndOpensAChannel() throws Exception {
        final HomeActivity activity = startHome();
        TabBarLayout bar = (TabBarLayout) activity.findViewById(R.id.home_tab_bar_layout);
        // HomeTests.texts ends each label with "|", so the string lists the tab titles in bar
        // order.
        assertEquals("Channels|TV Series|Variety|Cartoon|Subjects|Personal|Settings|Recommend|Live|I Watch|Options|", HomeTests.texts(bar));

        final List<Channel> channels = realChannelsOfCatalog();
        assertTrue(channels.size() > 0);
        HomeTests.waitFor("the channel tab gets one tile a channel", () -> {
            TileView tiles = tilesOfTab(0);
            // The channel tab holds one tile per channel, capped at 33. With 40 channels the test
            // waits for 33 tiles; with 5 it waits for 5.
            return tiles != null && tiles.getChildCount() == Math.min(channels.size(), 33);
        });
        TileView tiles = tilesOfTab(0);
        View first = tiles.getChildByIndex(0);
        assertEquals(channels.get(0).name + "|", HomeTests.texts(first));
        // The first tile is compared with the second so a widened first tile fails with this
        // message.
        assertEquals("the first tile no wider than the next", tiles.getChildByIndex(1).getLayoutParams().width, first.getLayoutParams().width);

        first.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The channel page gets the channel by its "id" and "channelName" extras, matching the
        // first non-subject channel.
        assertEquals(channels.get(0).id, started.getStringExtra("id"));
        assertEquals(channels.get(0).name, started.getStringExtra("channelName"));
    }

    @Test
    public void aChannelPageTabShowsThePropsOfItsChannelsPoolAndOpensOne() throws Exception {
        final HomeActivity activity = startHome();
        // Tab 1 is the TV series channel (id 2): its prop tiles show the props of the channel's
        // first pool.
        HomeTests.waitFor("the series tab fills its prop tiles", () -> {
            TileView tiles = tilesOfTab(1);
            // The wait is on the tag, not on the tile count, because tiles exist before their prop
            // data arrives.
            return tiles.getChildByIndex(0).getTag() instanceof PropModel;
        });
        TileView tiles = tilesOfTab(1);
        Prop shown = (Prop) ((PropModel) tiles.getChildByIndex(0).getTag()).getImpData();
        Prop expected = null;
        // If no channel has id "2", expected stays null and the comparison below throws instead of
        // failing an assertion.
        for (Channel c : allChannels()) {
            if ("2".equals(c.id)) {
                expected = c.getChannelPoolsList().get(0).props.get(0);
            }
        }
        // Field values are compared because the shown prop and the expected one come from separate
        // API reads.
        assertEquals(expected.vals, shown.vals);
        assertEquals(expected.type, shown.type);

        tiles.getChildByIndex(0).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSettingsTabOpensTheSettingScreenOfItsTiles() throws Exception {
        final HomeActivity activity = startHome();
        TileView tiles = HomeTests.tiles(QTabSettingPage.class);
        assertNotNull("the settings tab of the home JSON is shown", tiles);
        SettingsConfig settings = Project.get().getConfig().getSettingsConfig();
        // Tile 0 must start the network action and tile 4 the display action, both read from the
        // project's SettingsConfig.
        tiles.getChildByIndex(0).performClick();
        assertEquals(settings.getNetWorkAction(), shadowOf(activity).getNextStartedActivity().getAction());
        tiles.getChildByIndex(4).performClick();
        assertEquals(settings.getDisplayAction(), shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void thePersonTabOpensPlayHistoryAndFavouritesFromItsTiles() throws Exception {
        final HomeActivity activity = startHome();
        TileView tiles = HomeTests.tiles(QTabPersonPage.class);
        assertNotNull("the person tab of the home JSON is shown", tiles);
        tiles.getChildByIndex(0).performClick();
        // Play history is reached by the action name IntentUtils builds, and favourites by
        // explicit component.
        assertEquals(IntentUtils.getActionName(PlayHistoryActivity.class.getName()),
                shadowOf(activity).getNextStartedActivity().getAction());
        tiles.getChildByIndex(2).performClick();
        assertEquals(FavouriteActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSubjectsTabShowsTheTopicChannelsAndOpensOnesList() throws Exception {
        final HomeActivity activity = startHome();
        TileView found = HomeTests.tiles(QTabSubjectPage.class);
        assertNotNull("the subjects tab of the home JSON is shown", found);
        final View first = found.getChildByIndex(0);
        // The key_channel tag is set only once the tile is filled, so its presence marks loaded
        // data.
        HomeTests.waitFor("the subjects tab fills its tiles", () -> first.getTag(R.id.key_channel) != null);
        Channel shown = (Channel) first.getTag(R.id.key_channel);
        // Every catalog channel with the shown id must be of type 2. If none matches, this loop
        // asserts nothing.
        for (Channel c : allChannels()) {
            if (c.id.equals(shown.id)) {
                assertEquals(2, c.type);
            }
        }
        first.performClick();
        // The opened list gets the channel through the "CHANNEL_ID_KEY" extra.
        assertEquals(shown.id, shadowOf(activity).getNextStartedActivity().getStringExtra("CHANNEL_ID_KEY"));
    }

    @Test
    public void theRecommendTabShowsTheHomeGroupsOfTheDeviceCheckAndOpensATile() throws Exception {
        final HomeActivity activity = startHome();
        TileView found = HomeTests.tiles(QTabRecommendPage.class);
        assertNotNull("the recommend tab of the home JSON is shown", found);
        final TileView tiles = found;
        // Tile 6, the first of the grid, shows the first item of the third home group (the device
        // check names home-1..3); tile 5 is the daily news of the small-window device.
        HomeTests.waitFor("the recommend tab fills its tiles", () -> tiles.getChildByIndex(6).getTag() instanceof ChannelLabelModel);
        // Tile 6 must carry the label with id "pl1", the first item of the third home group.
        assertEquals("pl1", ((ChannelLabel) ((ChannelLabelModel) tiles.getChildByIndex(6).getTag()).getImpData()).id);
        tiles.getChildByIndex(6).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theFirstStartShowsTheGuideUntilItIsLeftFromItsLastPage() throws Exception {
        // The activity is built directly, without startHome's welcome check, and the test waits
        // for GuideFragment after the splash.
        final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTests.waitFor("the guide follows the splash", () -> activity.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof GuideFragment);
        // Two right presses step through the guide and past its last page. idle() then runs the
        // posted fragment change so HomeFragment is in place for the check.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.home_fragment_container) instanceof HomeFragment);
        // Leaving the guide records it as seen, so shouldShowGuide returns false afterwards.
        assertFalse(GuideHelper.shouldShowGuide(activity));
    }

    @Test
    public void theUpdateTileOffersTheNewerVersionTheDeviceCheckNames() throws Exception {
        startHome();
        TileView tiles = HomeTests.tiles(QTabSettingPage.class);
        // The last dialog is remembered before the click so the wait needs a new dialog that is
        // showing, not a stale one.
        final Dialog before = ShadowDialog.getLatestDialog();
        tiles.getChildByIndex(1).performClick();
        HomeTests.waitFor("the update dialog shows", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        assertTrue(HomeTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Faster start and a new search page."));
    }

    @Test
    public void theStatusBarShowsTheWeatherOfTheSavedArea() throws Exception {
        // Clearing the cached weather makes the status text come from the saved area. The area is
        // saved before startHome so the home's lookup uses it.
        WeatherLocalData.setLastWeather(null);
        SettingsStore.saveArea(RuntimeEnvironment.getApplication(), "Shanghai");
        final HomeActivity activity = startHome();
        // The wait ends once the text equals the Shanghai forecast. It asserts nothing itself, so
        // any failure is reported by HomeTests.waitFor.
        HomeTests.waitFor("the weather of Shanghai shows", () -> {
            TextView weather = (TextView) activity.findViewById(R.id.page_home_weather_text);
            return "Light rain 9 ~ 4".equals(weather.getText().toString());
        });
    }
}
