package com.velreren.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import com.velreren.video.project.AppConfig;
import com.velreren.video.project.Project;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/** The Application comes up through QiyiApplication, AppContext and QiyiVideoClient. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.AppStartTest")
public class AppStartTest {

	@Test
	public void applicationSetsUpTheClientAndStartsTheApp() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(QiyiApplication.class, app.getClass());
		assertSame(app, QiyiVideoClient.get().getApplicationContext());
		assertSame(app, Project.get().getAppContext());
		assertEquals(AppConfig.class, Project.get().getConfig().getClass());
		// initApp ran: the screen-on receiver is registered.
		assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_SCREEN_ON)).isEmpty());
	}
}
