/*
 * Static helpers that start the home screen under Robolectric and find its tabs, pages and texts.
 * launch() creates HomeActivity from the package's launch intent with the guide flag off and touch
 * mode off, and startHome() then polls until the tab bar has children. Polling always advances the
 * main looper's clock, so posted work and delayed callbacks run while the test waits. Tab lookups
 * all read the visible pages of the QTabPageProvider singleton, and showTab takes a page's
 * position there as its child position in the tab bar.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.view.TabBarLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the home tests share: the home started from the launcher, waiting on it, and its tabs. */
public final class HomeTests {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private HomeTests() {
    }

    /**
     * The condition is checked before the first round, so a condition that already holds returns
     * at once. Each failed round advances looper time by 100 ms, and the 300th failed round fails
     * the test with `what`, after about 30 s of looper time.
     */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue(what, i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep gives work running on other threads time to post its results to
            // the main looper before the next check.
            Thread.sleep(10);
        }
    }

    /** The launcher's screen as the remote drives it (no touch mode), the first-run guide passed. */
    public static HomeActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the activity is built, because its creation is what reads the guide flag.
        GuideHelper.setShowGuide(app, false);
        // Must come before the activity is built, so that focus behaves as it does with a remote,
        // where views take focus without touch.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds HomeActivity from the launcher's intent, so the activity sees the same action and
        // categories as a launch from the launcher.
        return (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launcher).setup().visible().get();
    }

    public static void waitForTabBar(HomeActivity home) throws InterruptedException {
        waitFor("home shows its tab bar", () -> {
            TabBarLayout bar = (TabBarLayout) home.findViewById(R.id.home_tab_bar_layout);
            // A bar without children has not yet been filled with tab names, so a null bar and an
            // empty bar both mean keep waiting.
            return bar != null && bar.getChildCount() > 0;
        });
    }

    public static HomeActivity startHome() throws InterruptedException {
        HomeActivity home = launch();
        waitForTabBar(home);
        return home;
    }

    /** Lets the screen draw its frames for a second, so the pager's scroll settles. */
    public static void frames(Activity activity) {
        // An offscreen 320x480 canvas. Drawing into it makes the views run their draw passes,
        // which move scroll animations forward.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms each is 960 ms of looper time, about one second at 60 frames a
        // second.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * Returns the index of the first visible page that is an instance of the class, so subclasses
     * match too. A missing page fails the test instead of returning -1.
     */
    public static int tabIndex(Class<?> pageClass) {
        BaseTabPage[] pages = QTabPageProvider.getInstance().getVisibleTabPages();
        for (int i = 0; i < pages.length; i++) {
            if (pageClass.isInstance(pages[i])) {
                return i;
            }
        }
        throw new AssertionError(pageClass + " is not on the home");
    }

    /** Focuses the tab's name in the tab bar and lets the pager bring its page: returns the page. */
    public static MetroTabPage showTab(HomeActivity home, Class<?> pageClass) {
        int tab = tabIndex(pageClass);
        ((TabBarLayout) home.findViewById(R.id.home_tab_bar_layout)).getChildAt(tab).requestFocus();
        frames(home);
        // The visible pages are read again after the frames. The cast fails if the page is not a
        // MetroTabPage.
        return (MetroTabPage) QTabPageProvider.getInstance().getVisibleTabPages()[tab];
    }

    /** The shown tab page of that class, or null. */
    public static <T extends BaseTabPage> T page(Class<T> pageClass) {
        // Unlike tabIndex, this returns null when no page matches instead of failing.
        for (BaseTabPage page : QTabPageProvider.getInstance().getVisibleTabPages()) {
            if (pageClass.isInstance(page)) {
                return pageClass.cast(page);
            }
        }
        return null;
    }

    public static TileView tiles(Class<? extends MetroTabPage> pageClass) {
        MetroTabPage page = page(pageClass);
        return page == null ? null : page.getTileView();
    }

    /** The texts a view shows, each followed by '|'. */
    public static String texts(View view) {
        // The walk is depth-first in child order. A TextView adds its text and '|', even when the
        // text is empty. For example, a layout holding TextViews "A" and "B" gives "A|B|", and a
        // view with no text gives "".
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
}
