/*
 * Opens several screens through their intents and checks one kept effect for each: the chosen
 * wallpaper, the player skip setting in shared preferences, the help screen closing, the UGC error
 * text, the about version line and the app launcher. Every screen is built through the start
 * helper. For screens reached from a home page, the intent is the one a plain Activity started
 * through IntentUtils.
 */
package com.velreren.video.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.system.ugc.UgcScreenActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.setting.AboutActivity;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.SettingBGListPageImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings and help screens the home pages open. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs the whole lifecycle up to resume, so views and listeners are in place before the test
	 * touches them.
	 */
	private Activity start(Class<? extends Activity> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void chosenWallpaperIsKept() {
		Activity home = start(Activity.class, new Intent());
		IntentUtils.startSettingBGActivity(home);
		// The same intent is reused below to build a second screen and check that the choice
		// survives a new instance.
		Intent intent = shadowOf(home).getNextStartedActivity();
		Activity activity = start(SettingBGActivity.class, intent);
		SettingBGListPageImage page = (SettingBGListPageImage) activity.findViewById(R.id.setting_bg_view);
		page.getViewByPos(2).performClick();
		// Clicking cell 2 stores WALLPAPERS[2] as the app's chosen background.
		assertEquals(SettingBGListPageImage.WALLPAPERS[2], SettingBGListPageImage.getChosenBackground(app));
		SettingBGListPageImage again = (SettingBGListPageImage) start(SettingBGActivity.class, intent).findViewById(R.id.setting_bg_view);
		// The fresh activity reads the stored choice back and marks the same cell as selected.
		assertTrue(again.getViewByPos(2).isSelected());
	}

	@Test
	public void playerSettingIsKept() {
		Activity activity = start(QPlayerSettingsActivity.class, new Intent(app, QPlayerSettingsActivity.class));
		activity.findViewById(R.id.player_settings_skip_off).performClick();
		assertFalse(app.getSharedPreferences(QPlayerSettingsActivity.PREFS, Context.MODE_PRIVATE)
				.getBoolean(QPlayerSettingsActivity.KEY_SKIP, true));
	}

	@Test
	public void helpClosesAfterItsLastPage() {
		Activity home = start(Activity.class, new Intent());
		IntentUtils.startHelpActivity(home);
		HelpActivity activity = (HelpActivity) start(HelpActivity.class, shadowOf(home).getNextStartedActivity());
		// The first enter moves on without finishing the screen; the second enter, on the last
		// page, finishes it.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void castWithoutPictureShowsTheError() {
		Activity activity = start(UgcScreenActivity.class, new Intent(app, UgcScreenActivity.class));
		// Runs the queued load; with no picture given it fails, and the progress item shows the
		// error text.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals(app.getString(R.string.multiscreen_ugc_load_failed),
				((com.velreren.video.widget.ProgressBarItem) activity.findViewById(R.id.view_ugc_progress_bar)).getText().toString());
	}

	@Test
	public void aboutShowsTheVersion() throws Exception {
		Activity activity = start(AboutActivity.class, new Intent(app, AboutActivity.class));
		// The expected line is the string resource formatted with the version name from the
		// package manager.
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
		assertEquals(app.getString(R.string.about_version, version),
				((TextView) activity.findViewById(R.id.about_version)).getText().toString());
	}

	@Test
	public void appLauncherStartsTheNamedApp() {
		// Names this app's own package, so the target is an installed package.
		Intent intent = new Intent(app, AppLauncherActivity.class).putExtra("package_name", app.getPackageName());
		Activity activity = start(AppLauncherActivity.class, intent);
		// Read from the application, which records activity starts from any context.
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(app.getPackageName(), started.getComponent().getPackageName());
		assertTrue(activity.isFinishing());
	}
}
