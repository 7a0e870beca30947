package com.velreren.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velreren.report.log.logcat.reader.LogcatReaderLoader;
import com.velreren.report.log.logcat.service.LogcatRecordingService;
import com.velreren.video.project.AppConfig;
import com.velreren.video.project.Project;
import com.velreren.video.utils.QLocalCrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Application comes up through QiyiApplication, AppContext and QiyiVideoClient, with the crash
 * handler and the log recording.
 */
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
		// A crash is recorded and reported by the app's own handler.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof QLocalCrashHandler);
		// The log recording runs from the start.
		Intent recording = shadowOf(app).getNextStartedService();
		assertEquals(LogcatRecordingService.class.getName(), recording.getComponent().getClassName());
		assertTrue(recording.getParcelableExtra("loader") instanceof LogcatReaderLoader);
	}
}
