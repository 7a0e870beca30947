/*
 * One Robolectric test that a wallpaper picked from the person tab becomes the home's background
 * and stays so when a new home is created. The test starts HomeActivity and waits for its tab bar
 * with its own polling helper. It then clicks a person-tab tile and runs the activity that the
 * click started as SettingBGActivity. It picks the third wallpaper, then brings the first home
 * back through restart. The check compares solid GradientDrawable colors: the colors of the chosen
 * wallpaper resource, the container's background, and the background of a second HomeActivity.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.system.config.GuideHelper;
import com.velreren.video.ui.SettingBGActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPersonPage;
import com.velreren.video.widget.SettingBGListPageImage;
import com.velreren.video.widget.metro.TileView;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.view.TabBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The wallpaper chosen from the person tab is the home's background, now and at the next start.
 * An own sandbox, since the configuration keeps the context of the first Application it saw.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.ui.home.WallpaperTest")
public class WallpaperTest {

    /**
     * Returns false after 300 rounds instead of failing, so the caller asserts. Unlike
     * HomeTests.waitFor, the looper is idled before the first check.
     */
    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    @Test
    public void theWallpaperChosenFromThePersonTabIsTheHomeBackground() throws Exception {
        // Only building here, since the guide flag below has to be set before setup runs the
        // activity's creation.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);
        GuideHelper.setShowGuide(RuntimeEnvironment.getApplication(), false);
        final HomeActivity activity = home.setup().get();
        assertTrue("home shows its tab bar", waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                TabBarLayout bar = (TabBarLayout) activity.findViewById(R.id.home_tab_bar_layout);
                return bar != null && bar.getChildCount() > 0;
            }
        }));
        TileView tiles = null;
        // The loop keeps the last person page it finds. If there is none, tiles stays null and the
        // click below throws.
        for (BaseTabPage page : QTabPageProvider.getInstance().getVisibleTabPages()) {
            if (page instanceof QTabPersonPage) {
                tiles = ((QTabPersonPage) page).getTileView();
            }
        }
        // The click is expected to start the wallpaper screen, whose intent is taken next.
        tiles.getChildByIndex(7).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The home is paused and stopped as when another activity covers it, so that restart,
        // start and resume later take the path of returning to it.
        home.pause().stop();
        SettingBGActivity wallpaper = Robolectric.buildActivity(SettingBGActivity.class, started).setup().get();
        ((SettingBGListPageImage) wallpaper.findViewById(R.id.setting_bg_view)).getViewByPos(2).performClick();
        wallpaper.finish();
        // Brings the first home back, as it returns after the wallpaper screen closes.
        home.restart().start().resume();

        // The expected color is the default color of the chosen wallpaper's GradientDrawable. This
        // holds only for drawables that are solid-color gradients.
        int chosen = ((GradientDrawable) activity.getDrawable(SettingBGListPageImage.WALLPAPERS[2])).getColor().getDefaultColor();
        View container = activity.findViewById(R.id.home_fragment_container);
        assertEquals(chosen, ((GradientDrawable) container.getBackground()).getColor().getDefaultColor());
        // Set again before the second home is built, as it was before the first.
        GuideHelper.setShowGuide(RuntimeEnvironment.getApplication(), false);
        // A newly created HomeActivity must show the same color, which covers the claim about the
        // next start.
        View again = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.home_fragment_container);
        assertEquals(chosen, ((GradientDrawable) again.getBackground()).getColor().getDefaultColor());
    }
}
