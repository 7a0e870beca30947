package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultHotWords;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.ui.home.adapter.v31.QTabRecommendPage;
import com.velreren.video.ui.home.adapter.v31.QTabSettingPage;
import com.velreren.video.ui.home.request.model.ChannelLabelModel;
import com.velreren.video.ui.imail.IMailListActivity;
import com.velreren.video.ui.myaccount.LoginActivity;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.view.TabBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The home from the launcher, driven with the remote's keys. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeysTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Before
    public void startHomeFromTheLauncher() throws Exception {
        GuideHelper.setShowGuide(app, false);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
        waitFor(() -> bar() != null && bar().getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private TabBarLayout bar() {
        return (TabBarLayout) home.findViewById(R.id.home_tab_bar_layout);
    }

    /** A key as the remote sends it; an arrow that nothing handled moves focus as the window does. */
    private void press(int keyCode) {
        boolean handled = home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : 0;
        View focused = focus();
        if (!handled && direction != 0 && focused != null) {
            View next = focused.focusSearch(direction);
            if (next != null) {
                next.requestFocus(direction);
            }
        }
        frames();
    }

    /** Lets the screen draw its frames for a second, so the pager's scroll settles. */
    private void frames() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            home.getWindow().getDecorView().draw(canvas);
        }
    }

    private View focus() {
        return home.getWindow().getDecorView().findFocus();
    }

    private int indexOf(Class<?> pageClass) {
        BaseTabPage[] pages = QTabPageProvider.getInstance().getVisibleTabPages();
        for (int i = 0; i < pages.length; i++) {
            if (pageClass.isInstance(pages[i])) {
                return i;
            }
        }
        throw new AssertionError(pageClass + " is not on the home");
    }

    /** Focuses the tab's name in the tab bar, then the tile: returns the tile. */
    private View tile(Class<?> pageClass, int index) {
        int tab = indexOf(pageClass);
        bar().getChildAt(tab).requestFocus();
        frames();
        View tile = ((MetroTabPage) QTabPageProvider.getInstance().getVisibleTabPages()[tab]).getChildByIndex(index);
        tile.requestFocus();
        return tile;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void personTilesStartTheirScreensFromTheHome() {
        tile(QTabPersonPage.class, 7);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(SettingBGActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tile(QTabPersonPage.class, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSettingsAccountTileOpensTheLogInScreenByItsAction() {
        tile(QTabSettingPage.class, 2);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        ResolveInfo target = app.getPackageManager().resolveActivity(started, 0);
        assertNotNull("the account action names a screen", target);
        assertEquals(LoginActivity.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(LoginActivity.class, started).setup();
    }

    @Test
    public void backOnTheDefaultTabAsksBeforeLeaving() {
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 3 && ShadowDialog.getLatestDialog() == before; i++) {
            press(KeyEvent.KEYCODE_BACK);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(home.getString(R.string.home_exit_msg)));
    }

    @Test
    public void upFromATabsTilesGoesToThatTab() {
        for (Class<?> page : new Class<?>[] { QTabSettingPage.class, QTabPersonPage.class }) {
            tile(page, 0);
            press(KeyEvent.KEYCODE_DPAD_UP);
            assertSame(bar().getChildAt(indexOf(page)), focus());
        }
    }

    @Test
    public void theRecommendTopicTileOpensTheSubjectsReview() throws Exception {
        View first = tile(QTabRecommendPage.class, 6);
        waitFor(() -> first.getTag() instanceof ChannelLabelModel);
        tile(QTabRecommendPage.class, 14);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QSubjectReviewActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(QSubjectReviewActivity.class, started).setup();
    }

    @Test
    public void menuShowsTheUpdateOverlayWhoseButtonChecksForAnUpdate() throws Exception {
        press(KeyEvent.KEYCODE_MENU);
        assertTrue(home.findViewById(R.id.home_update_button).isShown());
        assertEquals(R.id.home_update_button, focus().getId());
        Dialog before = ShadowDialog.getLatestDialog();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Faster start and a new search page."));
    }

    /** The Recommend tab's search tile opens the search screen there. */
    private Activity openSearch() {
        tile(QTabRecommendPage.class, 1);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QSearchActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(QSearchActivity.class, started).setup().visible().get();
    }

    /** OK on the focused view of a screen, as the remote sends it. */
    private static void ok(Activity screen, View focused) {
        assertTrue(focused.requestFocus());
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRecommendMailTileOpensTheMailbox() {
        tile(QTabRecommendPage.class, 3);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(IMailListActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(IMailListActivity.class, started).setup();
    }

    @Test
    public void theRecommendSearchTileShowsTheHotWordsAndAHistoryThatClears() throws Exception {
        View first = tile(QTabRecommendPage.class, 6);
        waitFor(() -> first.getTag() instanceof ChannelLabelModel);
        final List<String> hot = new ArrayList<String>();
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
        waitFor(() -> hotList.getChildCount() > 0);
        StringBuilder words = new StringBuilder();
        for (String word : hot) {
            words.append(word).append('|');
        }
        assertEquals(words.toString(), texts(hotList));
        ok(search, hotList.getChildAt(0));
        assertEquals(hot.get(0), shadowOf(search).getNextStartedActivity().getStringExtra("keyword"));

        Activity again = openSearch();
        ViewGroup history = (ViewGroup) again.findViewById(R.id.search_word_list);
        assertTrue(texts(history).contains(hot.get(0) + "|"));
        ok(again, again.findViewById(R.id.search_history_clear));
        assertEquals(0, history.getChildCount());
        assertEquals(home.getString(R.string.search_no_history),
                ((TextView) again.findViewById(R.id.search_message)).getText().toString());
    }
}
