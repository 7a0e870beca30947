/*
 * Runs each submitted VipStateHolder job directly on the calling thread with the given controller,
 * with no queue or thread hand-off.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobExecutor;
import com.velreren.video.player.lib2.data.VipStateHolder;

public final class DirectJobExecutor implements JobExecutor<VipStateHolder> {

	@Override
	public final void submit(JobController controller, Job<VipStateHolder> job) {
		// A null job is dropped quietly: nothing runs and no listener is told.
		if (job != null) {
			job.run(controller);
		}		
	}

}
