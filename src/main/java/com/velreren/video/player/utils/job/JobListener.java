/*
 * Called when a job ends, before its linked jobs run.
 */
package com.velreren.video.player.utils.job;

public interface JobListener<T> {
	void onJobDone(Job<T> job);
}
