package com.velreren.video;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Each test starts the app anew in this one JVM, as a device starts a new process. The crash handler
 * that an earlier start installed for the whole JVM (the app's, which ends its process after a
 * crash) is dropped before the next test, so a crash in one test's threads is not handled by
 * another start's handler. Named to surefire as its listener (pom.xml).
 */
public class HostRunListener extends RunListener {
	@Override
	public void testStarted(Description description) {
		Thread.setDefaultUncaughtExceptionHandler(null);
	}
}
