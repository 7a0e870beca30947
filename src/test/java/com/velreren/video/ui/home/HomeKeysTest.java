/*
 * Robolectric tests that start the home as the launcher does and drive it with remote keys,
 * checking where the focus lands, which screens start, which dialogs show and what is drawn.
 * Before each test the main looper idles one simulated second on a new home, so its tabs and first
 * layout are in place. The helpers share that home field: tile shows a tab through HomeTests and
 * focuses one of its tiles, press sends a key and then runs frames so focus and layout settle, and
 * focus reads the focused view of the window. Started screens are read back with
 * getNextStartedActivity and often built from that intent. Some tests fix screen qualifiers or
 * native graphics so that sizes and pixels are real.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.R;
import com.velreren.video.TestViews;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.PlayerTests;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.startup.HomePlay;
import com.velreren.video.ui.SearchActivity;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.detail.QAlbumDetailActivity;
import com.velreren.video.ui.home.adapter.v31.QTabCarouselPage;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.ui.home.adapter.v31.QTabRecommendPage;
import com.velreren.video.ui.home.adapter.v31.QTabSettingPage;
import com.velreren.video.ui.home.adapter.v31.QTabSubjectPage;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.ui.imail.IMailListActivity;
import com.velreren.video.ui.myaccount.LoginActivity;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.ui.subject.activity.HorizontalSubjectAlbumActivity;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.view.TabBarLayout;
import com.velreren.video.widget.view.GridViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home from the launcher, driven with the remote's keys. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeysTest {
    /**
     * The Robolectric application, used for system services, resources and the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced before each test; every helper acts on this activity.
     */
    private HomeActivity home;

    @Before
    public void startHomeFromTheLauncher() throws Exception {
        home = HomeTests.startHome();
        // Lets the home's posted work run for one simulated second, so tabs and tiles exist before
        // the first key; without it a test can find no tile to focus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TabBarLayout bar() {
        // The tab bar; its children are the tab views, which a test indexes with
        // HomeTests.tabIndex.
        return (TabBarLayout) home.findViewById(R.id.home_tab_bar_layout);
    }

    private void press(int keyCode) {
        // Frames run after each key, so focus changes and started screens are in place before the
        // caller asserts.
        TestViews.press(home, keyCode);
        HomeTests.frames(home);
    }

    private View focus() {
        // Null when nothing in the window holds the focus.
        return home.getWindow().getDecorView().findFocus();
    }

    /** Focuses the tab's name in the tab bar, then the tile: returns the tile. */
    private View tile(Class<?> pageClass, int index) {
        // showTab returns the tab's page, and the tile is taken by its index on that page; the
        // result of requestFocus is not checked.
        View tile = HomeTests.showTab(home, pageClass).getChildByIndex(index);
        tile.requestFocus();
        return tile;
    }

    @Test
    public void personTilesStartTheirScreensFromTheHome() {
        // Tile 7 of the person page is expected to start SettingBGActivity and tile 1
        // LoginActivity; reading the started intent right after each press pairs it with its tile.
        tile(QTabPersonPage.class, 7);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(SettingBGActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tile(QTabPersonPage.class, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheAccountTilesLogInCodeFailsAndTheRemoteGetsANewOne() throws Exception {
        tile(QTabPersonPage.class, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The connected network is saved so it can be put back later; setting null before
        // LoginActivity is built makes its first code request fail.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo connected = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // visible() attaches the window, so isShown and getGlobalVisibleRect reflect a real
        // layout.
        Activity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().visible().get();
        View renew = login.findViewById(R.id.left_qr_refresh_btn);
        HomeTests.waitFor("the code fails", () -> login.findViewById(R.id.left_qr_error_view).isShown());
        // Frames after the error view shows, so the refresh button has its final layout before it
        // is measured.
        HomeTests.frames(login);
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when no part of the view is visible; the height check also
        // rules out a rect of zero height.
        assertTrue("New code is on the screen", renew.getGlobalVisibleRect(shown) && shown.height() > 0);

        // The network comes back before OK, so the new code request can succeed.
        shadowOf(cm).setActiveNetworkInfo(connected);
        TestViews.press(login, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertSame(renew, login.getWindow().getDecorView().findFocus());
        TestViews.press(login, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("the spinner shows while the code loads", login.findViewById(R.id.left_qr_loading).isShown());
        HomeTests.waitFor("a new code shows", () -> login.findViewById(R.id.left_small_qr_img).isShown());
    }

    @Test
    public void theSettingsAccountTileOpensTheLogInScreenByItsAction() {
        tile(QTabSettingPage.class, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        // Resolving through the package manager checks that the intent reaches LoginActivity by
        // what the manifest declares, not by an explicit class.
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("the account action names a screen", target);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        // Building the activity from the intent checks that the login screen starts from it
        // without throwing.
        Robolectric.buildActivity(LoginActivity.class, started).setup();
    }

    @Test
    public void backOnTheDefaultTabAsksBeforeLeaving() {
        // A new dialog is told from this one by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        // BACK is pressed at most three times and stops at the first press that brings a new
        // dialog, so earlier presses the home handles another way do not fail the test.
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == before; i++) {
            press(KeyEvent.KEYCODE_BACK);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        // The dialog's texts must include the home's exit message string.
        assertTrue(HomeTests.texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.home_exit_msg)));
    }

    @Test
    public void upFromATabsTilesGoesToThatTab() {
        // For each page, UP from its first tile must land on the bar's child at that page's tab
        // index.
        for (Class<?> page : new Class<?>[] { QTabSettingPage.class, QTabPersonPage.class }) {
            tile(page, 0);
            press(KeyEvent.KEYCODE_DPAD_UP);
            assertSame(bar().getChildAt(HomeTests.tabIndex(page)), focus());
        }
    }

    /**
     * OK on the Live tab's window takes it full screen, on a TV's screen where the tab bar shows every tab; there
     * LEFT seeks, and BACK gives the window back to the home. OK on a channel tile does the same with that channel.
     */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land")
    public void theLiveWindowTakenFullScreenKeepsTheArrowsFromTheHomeBehindIt() throws Exception {
        // Media is registered for every album id of every carousel loop in the catalog, so the
        // live window's player has something to play.
        for (List<String> loop : Catalog.get().carouselAlbums.values()) {
            for (String qpId : loop) {
                PlayerTests.media(qpId);
            }
        }
        QTabCarouselPage page = (QTabCarouselPage) HomeTests.showTab(home, QTabCarouselPage.class);
        // The live window's player view is added to this container, so a child there means playing
        // has begun.
        ViewGroup player = (ViewGroup) home.findViewById(R.id.carousel_player_container);
        HomeTests.waitFor("the live window plays", () -> player.getChildCount() > 0);
        // DOWN from the tab bar is expected to reach tile 7, the live window.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        View window = focus();
        assertSame(page.getChildByIndex(7), window);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(page.isFullWindowPlay());

        // In full screen UP and DOWN must leave the focus on the window, so the home behind it
        // does not move.
        for (int arrow : new int[] { KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN }) {
            press(arrow);
            assertSame(window, focus());
        }
        assertTrue(page.isFullWindowPlay());
        // The page's player is read from its private field "player" by reflection; a rename of
        // that field breaks this test.
        Field field = QTabCarouselPage.class.getDeclaredField("player");
        field.setAccessible(true);
        QiyiVideoPlayer video = (QiyiVideoPlayer) field.get(page);
        // The position before LEFT, to show that LEFT seeks to an earlier point.
        int at = PlayerTests.position(video);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue("LEFT seeks the video back", PlayerTests.position(video) < at);
        assertSame(window, focus());
        press(KeyEvent.KEYCODE_BACK);
        assertFalse("BACK gives the window its place on the home, with the focus", page.isFullWindowPlay());
        assertSame(window, focus());

        // Tile 1 is a channel tile; OK on it goes full screen as well and moves the focus to the
        // window.
        page.getChildByIndex(1).requestFocus();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(page.isFullWindowPlay());
        assertSame("full screen from a channel tile gives the window the focus", window, focus());
        press(KeyEvent.KEYCODE_BACK);
        assertSame(window, focus());
        // After BACK, DOWN must keep the focus inside the page's root container.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("DOWN stays on the Live page", page.getRootContainer().hasFocus());
        HomeTests.waitFor("the Live page plays on", video::isPlaying);
    }

    /**
     * At 1280x720 every tab's name shows on one line in the bar, and the Live page's channel tiles and window (less
     * the focus border's room around them) lie on the screen: the pages' margin top leaves room for the bars above.
     */
    @Test
    @Config(qualifiers = "w1280dp-h720dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void atTvSizeTheTabNamesAndTheLivePageLieOnTheScreen() {
        // A Binder answers binds to the HomePlay service in this test, so binding to it succeeds
        // under Robolectric.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, HomePlay.class), new Binder());
        // The screen in pixels for the 1280x720 qualifiers; TestViews.onScreen gives a view's rect
        // in the same space.
        Rect screen = new Rect(0, 0, 1280, 720);
        for (int i = 0; i < bar().getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar().getChildAt(i);
            String name = HomeTests.texts(tab);
            assertTrue(name + TestViews.onScreen(tab), screen.contains(TestViews.onScreen(tab)));
            // The tab's first child holds its name; a line count of 1 means the name did not wrap.
            assertEquals(name, 1, ((TextView) tab.getChildAt(0)).getLineCount());
        }
        QTabCarouselPage page = (QTabCarouselPage) HomeTests.showTab(home, QTabCarouselPage.class);
        for (int i = 0; i <= 7; i++) {
            Rect tile = TestViews.onScreen(page.getChildByIndex(i));
            // The focus border's room is part of each tile's bounds and may pass the screen edge,
            // so it is inset away before the check.
            tile.inset(page.getBorderOffset(), page.getBorderOffset());
            assertTrue("tile " + i + " " + tile, screen.contains(tile));
        }
    }

    /**
     * On the Recommend tab each tile's words show above its art: white letters in the extrude's titles (tile 0) and
     * on the search, history, mail, hot list and daily news tiles (1-5). The focused tile, grown by its focus, is
     * drawn last, above the tiles beside it.
     */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendWordsShowAboveTheirArtAndTheFocusedTileAboveItsNeighbours() throws Exception {
        // Tile 6's tag becomes a ChannelLabelModel once the recommend data arrives, which marks
        // the tab as loaded.
        View first = tile(QTabRecommendPage.class, 6);
        HomeTests.waitFor("the recommend tab fills its tiles", () -> first.getTag() instanceof ChannelLabelModel);
        View search = tile(QTabRecommendPage.class, 1);
        // Frames after the focus move, so the focused tile's growth and drawing order are updated.
        HomeTests.frames(home);
        TileView tiles = HomeTests.tiles(QTabRecommendPage.class);
        // The child drawn last, at drawing position childCount - 1, must be the focused search
        // tile.
        assertSame("the focused tile is drawn last", search, tiles.getChildAt(tiles.getChildDrawingOrder(tiles.getChildCount() - 1)));
        View decor = home.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Under native graphics the whole window is drawn into this bitmap, so its pixels are what
        // the screen would show.
        decor.draw(new Canvas(screen));
        for (int i = 0; i <= 5; i++) {
            Rect r = TestViews.onScreen(tiles.getChildByIndex(i));
            int letters = 0;
            for (int x = r.left; x < r.right; x++) {
                for (int y = r.top; y < r.bottom; y++) {
                    // The mask keeps the top four bits of red, green and blue and drops alpha; a
                    // pixel counts as letters when each channel is at least 0xF0, so 0xFFF5F2F0
                    // counts while 0xFFE0FFFF gives 0xE0F0F0 and does not.
                    letters += (screen.getPixel(x, y) & 0xF0F0F0) == 0xF0F0F0 ? 1 : 0;
                }
            }
            // Each tile's rect must hold more than 20 near-white pixels.
            assertTrue("tile " + i + " shows its words", letters > 20);
        }
    }

    @Test
    public void theRecommendTopicTileOpensTheSubjectsReview() throws Exception {
        View first = tile(QTabRecommendPage.class, 6);
        HomeTests.waitFor("the recommend tab fills its tiles", () -> first.getTag() instanceof ChannelLabelModel);
        // Tile 14 is the topic tile; the test builds the review screen from its intent to check it
        // starts.
        tile(QTabRecommendPage.class, 14);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QSubjectReviewActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(QSubjectReviewActivity.class, started).setup();
    }

    @Test
    public void theRecommendDailyNewsTileOpensTheNewsOfItsTab() throws Exception {
        View news = tile(QTabRecommendPage.class, 5);
        // The tile's text view named "text"; waiting for the news title shows the tile has its
        // data before OK.
        CuteTextView text = ((CloudView) news).getTextView("text");
        HomeTests.waitFor("the daily news tile shows its news", () -> "Morning Headlines, 1 March".equals(text.getText()));
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertNotNull("OK on the daily news starts a screen", started);
        // The intent is resolved through the package manager, so it may name the detail screen by
        // action.
        assertEquals(QAlbumDetailActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        Activity detail = Robolectric.buildActivity(QAlbumDetailActivity.class, started).setup().get();
        TextView title = (TextView) detail.findViewById(R.id.detail_title);
        // The detail screen shows the news title without the date that the tile adds.
        HomeTests.waitFor("the news shows", () -> "Morning Headlines".equals(title.getText().toString()));
    }

    @Test
    public void menuShowsTheUpdateOverlayWhoseButtonChecksForAnUpdate() throws Exception {
        // MENU must show the update overlay with the focus on its button.
        press(KeyEvent.KEYCODE_MENU);
        assertTrue(home.findViewById(R.id.home_update_button).isShown());
        assertEquals(R.id.home_update_button, focus().getId());
        Dialog before = ShadowDialog.getLatestDialog();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The update dialog may show after a request, so the test waits for a dialog other than
        // the one before OK.
        HomeTests.waitFor("the update dialog shows", () -> ShadowDialog.getLatestDialog() != before);
        assertTrue(HomeTests.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Faster start and a new search page."));
    }

    /**
     * UP from the tabs reaches the status bar's search button; OK on it opens the TV search, its keyboard focused,
     * where the remote types and deletes.
     */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void theStatusBarSearchButtonOpensTheTvSearch() throws Exception {
        // At start the focus is on the tab bar, so UP reaches the status bar's search button.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(R.id.search_button, focus().getId());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchActivity.class, started).setup().visible().get();
        ViewGroup keyboard = (ViewGroup) search.findViewById(R.id.search_keyboard_container);
        HomeTests.waitFor("the keyboard has the focus", () -> keyboard.hasFocus());
        // OK types the focused key; Delete, below the keys, takes it back, and UP returns to the keys
        for (int key : new int[] { KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER }) {
            TestViews.press(search, key);
            // Idling after each key lets its focus move and typing finish before the next key.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // OK types one letter, six DOWNs reach Delete, OK deletes it, UP returns to the keys and
        // OK types again, so one letter remains.
        assertEquals(1, ((TextView) search.findViewById(R.id.search_keyword)).getText().length());
        assertTrue(search.findViewById(R.id.search_left_grid).hasFocus());
    }

    /** The Recommend tab's search tile opens the search screen there. */
    private Activity openSearch() {
        // Tile 1 of the Recommend tab is the search tile.
        tile(QTabRecommendPage.class, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QSearchActivity.class.getName(), started.getComponent().getClassName());
        // visible() attaches the search window, so focus and shown checks work on it.
        return Robolectric.buildActivity(QSearchActivity.class, started).setup().visible().get();
    }

    /** OK on the focused view of a screen, as the remote sends it. */
    private static void ok(Activity screen, View focused) {
        // The focus request must succeed, or OK would go to whatever view had the focus.
        assertTrue(focused.requestFocus());
        TestViews.press(screen, KeyEvent.KEYCODE_DPAD_CENTER);
        // Idling runs the work the click posts, such as starting a screen or clearing a list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRecommendMailTileOpensTheMailbox() {
        // Tile 3 of the Recommend tab is the mail tile.
        tile(QTabRecommendPage.class, 3);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IMailListActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(IMailListActivity.class, started).setup();
    }

    @Test
    public void theRecommendSearchTileShowsTheHotWordsAndAHistoryThatClears() throws Exception {
        View first = tile(QTabRecommendPage.class, 6);
        HomeTests.waitFor("the Recommend tab's tiles have their data", () -> first.getTag() instanceof ChannelLabelModel);
        final List<String> hot = new ArrayList<String>();
        // The hot words are fetched straight from the API as the expected list; on an exception
        // the list stays empty.
        TVApi.hotWords.callSync(new IApiCallback<ApiResultHotWords>() {
            @Override
            public void onSuccess(ApiResultHotWords result) {
                hot.addAll(result.data.hotwords);
            }

            @Override
            public void onException(ApiException e) {
            }
        });
        Activity search = openSearch();
        ViewGroup hotList = (ViewGroup) search.findViewById(R.id.search_hot_list);
        HomeTests.waitFor("the hot words show", () -> hotList.getChildCount() > 0);
        StringBuilder words = new StringBuilder();
        for (String word : hot) {
            words.append(word).append('|');
        }
        // HomeTests.texts puts '|' after each view's text, so hot words a and b are expected as
        // "a|b|".
        assertEquals(words.toString(), HomeTests.texts(hotList));
        ok(search, hotList.getChildAt(0));
        // OK on the first hot word must start a search with that word as its "keyword" extra.
        assertEquals(hot.get(0), shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        // The search screen is opened again from the home; the word just searched must now be in
        // its history.
        Activity again = openSearch();
        ViewGroup history = (ViewGroup) again.findViewById(R.id.search_word_list);
        assertTrue(HomeTests.texts(history).contains(hot.get(0) + "|"));
        // Clearing the history must empty the word list and show the no-history message.
        ok(again, again.findViewById(R.id.search_history_clear));
        assertEquals(0, history.getChildCount());
        assertEquals(home.getString(R.string.search_no_history),
                ((TextView) again.findViewById(R.id.search_message)).getText().toString());
    }

    /**
     * The Recommend first tile lists only the titles of its group that the recommend data takes (albums, play lists,
     * videos and lives; no custom label), in the group's order. RIGHT goes into them, DOWN and UP pick the title, and
     * OK on each opens the item it names.
     */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void theRecommendFirstTileListsOnlyTheTitlesItsDataTakesAndEachOpensItsItem() throws Exception {
        // Tile 6 getting its ChannelLabelModel marks the recommend data as loaded before the first
        // tile is read.
        View first = tile(QTabRecommendPage.class, 6);
        HomeTests.waitFor("the recommend tab fills its tiles", () -> first.getTag() instanceof ChannelLabelModel);
        View extrude = tile(QTabRecommendPage.class, 0);
        String titles = HomeTests.texts(extrude);
        // Only items of these types are titled on the tile; items of any other type must not have
        // their names shown.
        List<String> taken = Arrays.asList("ALBUM", "COLLECTION", "VIDEO", "LIVE");
        List<Catalog.GroupItem> shown = new ArrayList<Catalog.GroupItem>();
        for (Catalog.GroupItem item : Catalog.get().group("home-1").items) {
            if (taken.contains(item.type)) {
                shown.add(item);
            } else {
                // Items with a null name are skipped, since their name cannot show.
                assertFalse(titles, item.name != null && titles.contains(item.name));
            }
        }
        // Splitting on '|' drops the trailing empty part, so "A|B|C|" gives 3, which must equal
        // the number of taken items.
        assertEquals(titles, shown.size(), titles.split("\\|").length);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // RIGHT leaves the focus on the tile itself; the tile picks its titles inside without
        // moving the focus.
        assertSame("RIGHT goes into the tile's titles", extrude, focus());
        for (int i = 0; i < shown.size(); i++) {
            assertOpens(shown.get(i));
            // DOWN moves to the next title after each check except the last.
            if (i + 1 < shown.size()) {
                press(KeyEvent.KEYCODE_DPAD_DOWN);
            }
        }
        // UP from the last title picks the one before it, so this part needs at least two taken
        // items.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertSame(extrude, focus());
        assertOpens(shown.get(shown.size() - 2));
    }

    private void assertOpens(Catalog.GroupItem item) {
        // OK opens the picked title; the intent carries either an album or, for a play list, play
        // params.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(item.id + " opens", opened);
        Album album = (Album) opened.getSerializableExtra("albumInfo");
        PlayParams list = (PlayParams) opened.getSerializableExtra(PlayerController.KEY_PLAY_PARAMS);
        // An album matches by qpId or tvQid; with no album extra, the play list id must match the
        // item.
        assertTrue(item.id + " opens itself", album != null ? item.id.equals(album.qpId) || item.id.equals(album.tvQid)
                : item.id.equals(list.mPlayListId));
    }

    /**
     * OK on each Subjects tile opens its channel's subject page, horizontal or vertical as the channel's layout says;
     * the page lists the channel's albums, and OK on one plays it.
     */
    @Test
    public void theSubjectsTilesOpenTheirChannelsSubjectPagesWhoseAlbumsPlay() throws Exception {
        TileView tiles = HomeTests.tiles(QTabSubjectPage.class);
        // A tile gets its channel tag once the subjects data arrives.
        HomeTests.waitFor("the subjects tab fills its tiles", () -> tiles.getChildByIndex(0).getTag(R.id.key_channel) != null);
        // The loop covers at most LENGTH tiles and stops at the first one without a channel.
        for (int i = 0; i < QTabSubjectPage.LENGTH && tiles.getChildByIndex(i).getTag(R.id.key_channel) != null; i++) {
            Channel channel = (Channel) tile(QTabSubjectPage.class, i).getTag(R.id.key_channel);
            press(KeyEvent.KEYCODE_DPAD_CENTER);
            Intent started = shadowOf(home).getNextStartedActivity();
            // A layout of "1" chooses the horizontal page; any other value, null included, chooses
            // the vertical one.
            boolean horizontal = "1".equals(channel.layout);
            Class<? extends Activity> kind = horizontal ? HorizontalSubjectAlbumActivity.class : VerticalSubjectAlbumActivity.class;
            assertEquals(channel.name, kind.getName(), started.getComponent().getClassName());
            Activity page = Robolectric.buildActivity(kind, started).setup().visible().get();
            List<String> catalog = new ArrayList<String>();
            // The expected albums are the catalog's albums of this channel, in catalog order; each
            // gets media so it can play.
            for (Catalog.Item a : Catalog.get().albums) {
                if (channel.id.equals(String.valueOf(a.chnId))) {
                    catalog.add(a.qpId);
                    PlayerTests.media(a.qpId);
                }
            }
            List<String> listed = new ArrayList<String>();
            HomeTests.waitFor(channel.name + " lists its albums", () -> listed(page, horizontal, listed));
            assertEquals(channel.name, catalog, listed);

            // OK on the page's first focus plays the first listed album, as the check at the end
            // requires.
            TestViews.press(page, KeyEvent.KEYCODE_DPAD_CENTER);
            Intent play = shadowOf(page).getNextStartedActivity();
            assertNotNull(channel.name + ": OK on an album plays it", play);
            PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, play).setup().get();
            HomeTests.waitFor(channel.name + "'s album plays", () -> player.getPlayer().isPlaying());
            assertEquals(listed.get(0), player.getPlayer().getCurrentVideo().getAlbumId());
        }
    }

    /** Fills in the albums that the subject page lists, once it lists any. */
    private static boolean listed(Activity page, boolean horizontal, List<String> qpIds) {
        // Horizontal pages hold their albums in an adapter, vertical ones in a grid pager's data
        // list.
        List<Object> albums = new ArrayList<Object>();
        if (horizontal) {
            AdapterView<?> list = (AdapterView<?>) page.findViewById(R.id.qiyi_subject_album_listview);
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                albums.add(list.getAdapter().getItem(i));
            }
        } else {
            albums.addAll(((GridViewPager<?>) page.findViewById(R.id.qiyi_subject_album_menu_pager)).getDataSourceList());
        }
        for (Object album : albums) {
            // The ids are appended, so qpIds gains entries only from the call that finds albums,
            // and waitFor then stops.
            qpIds.add(((Album) album).qpId);
        }
        return !qpIds.isEmpty();
    }

    /**
     * At 1920x1080 the Recommend first tile is as large as its card: the picture, 788dp wide after 30dp and 344dp high
     * above 19dp. No tile lies under another, and all lie on the screen (less the focus border's room around them).
     */
    @Test
    @Config(qualifiers = "w1920dp-h1080dp-land")
    public void theRecommendFirstTileIsAsLargeAsItsCardBesideTheOtherTiles() {
        MetroTabPage page = HomeTests.showTab(home, QTabRecommendPage.class);
        View first = page.getChildByIndex(0);
        // Sizes come from dimension resources in pixels: 788dp plus 30dp wide and 344dp plus 19dp
        // high.
        assertEquals(dimen(R.dimen.dimen_788dp) + dimen(R.dimen.dimen_30dp), first.getWidth());
        assertEquals(dimen(R.dimen.dimen_344dp) + dimen(R.dimen.dimen_19dp), first.getHeight());
        Rect screen = new Rect(0, 0, 1920, 1080);
        List<Rect> placed = new ArrayList<Rect>();
        // Tiles 0 to 14 are each inset by the border room, kept on the screen and checked against
        // every earlier tile for overlap.
        for (int i = 0; i <= 14; i++) {
            Rect tile = TestViews.onScreen(page.getChildByIndex(i));
            tile.inset(page.getBorderOffset(), page.getBorderOffset());
            assertTrue("tile " + i + " " + tile, screen.contains(tile));
            for (Rect other : placed) {
                assertFalse("tile " + i + " " + tile + " lies on " + other, Rect.intersects(tile, other));
            }
            placed.add(tile);
        }
    }

    private int dimen(int id) {
        // The dimension as whole pixels at the test's density.
        return app.getResources().getDimensionPixelSize(id);
    }

    /** The Subjects tab's first tile shows its strip in the focus colour while it has the focus, the plain one after. */
    @Test
    public void theSubjectsFirstTilesStripShowsTheFocusColourOnFocusAndThePlainOneAfter() {
        // The strip is the tile's first child; its background is told apart by the drawable
        // resource it was created from.
        View strip = ((ViewGroup) tile(QTabSubjectPage.class, 0)).getChildAt(0);
        assertEquals(R.drawable.home_extrude_image_focus_bg, shadowOf(strip.getBackground()).getCreatedFromResId());
        // Focusing tile 1 takes the focus from tile 0, so its strip must go back to the plain
        // background.
        tile(QTabSubjectPage.class, 1);
        assertEquals(R.drawable.home_extrude_image_bg, shadowOf(strip.getBackground()).getCreatedFromResId());
    }
}
