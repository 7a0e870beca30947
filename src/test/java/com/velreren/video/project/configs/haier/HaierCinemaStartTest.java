package com.velreren.video.project.configs.haier;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.adapter.QTabRTKSettingPage;
import com.velreren.video.project.configs.haier.RTKa7100L.rtk2995d.cinema.DeviceAppConfig;
import com.velreren.video.project.configs.haier.common.adapter.QTabSettingPage;
import com.velreren.video.project.configs.haier.common.cinema.AlbumGalleryActivity;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.widget.metro.adapter.MetroTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.utils.QAssetsUtils;
import com.velreren.video.widget.metro.utils.TabPageFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The app starts under the Haier cinema variant: the settings tab its home JSON names is the
 * variant's own page, and its weekend cinema screen opens its galleries.
 * An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.project.configs.haier.HaierCinemaStartTest")
public class HaierCinemaStartTest {

	@BeforeClass
	public static void haierCinema() {
		System.setProperty(Project.PROPERTY_PROJECT, "haier.RTKa7100L.rtk2995d.cinema");
	}

	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void settingsTabOpensTheTvBrightnessSettings() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		JSONObject settings = JSON.parseArray(QAssetsUtils.getDataFromAssets(app,
				Project.get().getConfig().getHomeJsonPath())).getJSONObject(2);
		QTabInfo info = JSON.parseObject(QAssetsUtils.getDataFromAssets(app, settings.getString("jsonFileName")),
				QTabInfo.class);
		MetroTabPage page = (MetroTabPage) TabPageFactory.createTabPage(app, settings.getString("className"), info);

		assertEquals(QTabRTKSettingPage.class, page.getClass());

		page.getTileView().getChildAt(0).performClick();

		Intent started = Shadows.shadowOf(app).getNextStartedActivity();
		assertEquals(QTabSettingPage.ACTION_BRIGHTNESS_SETTING, started.getAction());
	}

	@Test
	public void cinemaOpensTheGalleryOfItsFirstTile() {
		Application app = RuntimeEnvironment.getApplication();
		// The intent the recommend tab starts once the weekend storage is bound.
		Intent cinema = new Intent().setClassName(app, HaierCinemaActivity.class.getName());
		Activity activity = Robolectric.buildActivity(HaierCinemaActivity.class, cinema).setup().get();
		Shadows.shadowOf(Looper.getMainLooper()).idle();

		AdapterView<?> tiles = findAdapterView(activity.findViewById(R.id.view_pager_weekend_home));
		assertEquals(3, tiles.getCount());
		tiles.performItemClick(tiles.getChildAt(0), 0, 0);

		Intent gallery = Shadows.shadowOf(activity).getNextStartedActivity();
		assertEquals(AlbumGalleryActivity.class.getName(), gallery.getComponent().getClassName());
		assertEquals("63", gallery.getStringExtra("haier_cinema_channel_id"));
	}

	private static AdapterView<?> findAdapterView(View view) {
		if (view instanceof AdapterView) {
			return (AdapterView<?>) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			AdapterView<?> found = findAdapterView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
