package com.velreren.video.player.utils.job;

import android.content.Context;

/**
 * Runs jobs for one owner; a cancelled controller stops every chain it runs.
 */
public interface JobController {
	Context getContext();

	boolean isStarted();

	void start();

	void cancel();

	boolean isCancelled();
}
