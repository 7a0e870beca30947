/*
 * Process-wide holder of at most one log record listener; registering replaces any earlier one,
 * and every access is synchronized on the single instance.
 */
package com.velreren.report.listener.manager;

import com.velreren.report.listener.ILogRecordListener;

/**
 * Holds the listener told how a log recording ends.
 */
public class ListenerManager {
	private static final ListenerManager instance = new ListenerManager();
	private ILogRecordListener listener;

	public static ListenerManager getInstance() {
		return instance;
	}

	public synchronized void register(ILogRecordListener l) {
		listener = l;
	}

	public synchronized void unregister() {
		listener = null;
	}

	/**
	 * Returns null when no listener is registered.
	 */
	public synchronized ILogRecordListener getLogRecordListener() {
		return listener;
	}
}
