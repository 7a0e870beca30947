package com.velreren.video.player.lib.perftracker;

import com.velreren.video.utils.LogUtils;

/** Logs how long a named step took: start returns the start time, end logs the time since. */
public class PerfTracker {
	private static final PerfTracker sInstance = new PerfTracker();

	public static PerfTracker getInstance() {
		return sInstance;
	}

	public long start(String name) {
		return System.nanoTime();
	}

	public long startTrack(String name) {
		return start(name);
	}

	public long markStart(String name) {
		return start(name);
	}

	public void end(String name, long start) {
		LogUtils.d("PerfTracker", name, " took ", (System.nanoTime() - start) / 1000000L, " ms");
	}

	public void endTrack(String name, long start) {
		end(name, start);
	}

	public void markEnd(String name, long start) {
		end(name, start);
	}
}
