package com.velreren.video.player.data.job;

import com.velreren.video.player.utils.job.Job;
import com.velreren.video.player.utils.job.JobController;

/**
 * Starts a job chain under a controller on the calling thread.
 */
public class JobRunner {
    public void run(JobController controller, Job<?> job) {
        if (!controller.isStarted()) {
            controller.start();
        }
        job.run(controller);
    }
}
