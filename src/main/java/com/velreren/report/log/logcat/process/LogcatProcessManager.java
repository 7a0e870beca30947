package com.velreren.report.log.logcat.process;

import java.io.IOException;

/**
 * The one logcat process the recording reads. The setting logcat.command names the logcat program
 * (default logcat, as on the device).
 */
public class LogcatProcessManager {
	private static Process process;

	public static String logcat() {
		return System.getProperty("logcat.command", "logcat");
	}

	public static synchronized Process startProcess() throws IOException {
		destroyProcess();
		process = Runtime.getRuntime().exec(logcat() + " -v time");
		return process;
	}

	public static synchronized Process getProcess() {
		return process;
	}

	public static synchronized void destroyProcess() {
		if (process != null) {
			process.destroy();
			process = null;
		}
	}
}
