/*
 * Registers one launcher activity with the shadow package manager, opens the all-apps page through
 * the intent UnifiedIntents builds, and checks the count label and the app that a click on the
 * first cell starts.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The all-apps page lists the installed apps and starts the one clicked. */
@RunWith(RobolectricTestRunner.class)
public class AppListActivityTest {

    @Test
    public void listsInstalledAppsAndStartsClickedOne() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentName weather = new ComponentName("org.example.weather", "org.example.weather.Main");
        // The component is added first and then given a MAIN/LAUNCHER filter, which makes it show
        // up as a launchable app; the expected count of one assumes no other launcher entries are
        // registered.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weather);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weather, launcher);

        UnifiedIntents.startAppActivity(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity(AppListActivity.class, intent).setup().get();

        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.app_gridview_layout);
        assertNotNull(grid.getViewByPos(0));
        // The label is a space, the count, the app_item_count string and a trailing space; with
        // the one app here it reads " 1" plus that string plus " ".
        assertEquals(" 1" + activity.getString(R.string.app_item_count) + " ",
                ((TextView) activity.findViewById(R.id.app_sum_text)).getText().toString());

        grid.getViewByPos(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started intent may name the app by package or by an explicit component, so either
        // form is accepted as long as it points to the registered package.
        assertEquals("org.example.weather", started.getPackage() != null ? started.getPackage()
                : started.getComponent().getPackageName());
    }
}
