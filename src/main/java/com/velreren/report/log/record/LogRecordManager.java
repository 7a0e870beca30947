package com.velreren.report.log.record;

/**
 * Keeps the state of the log record across a crash: how many crashes this run has seen.
 */
public class LogRecordManager {
	private static final LogRecordManager instance = new LogRecordManager();
	private int crashCount;

	public static LogRecordManager getInstance() {
		return instance;
	}

	public synchronized void onCrash() {
		crashCount++;
	}

	public synchronized int getCrashCount() {
		return crashCount;
	}
}
