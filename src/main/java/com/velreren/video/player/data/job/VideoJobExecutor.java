package com.velreren.video.player.data.job;

import com.velreren.video.player.utils.job.JobController;

/**
 * Starts the head of a job chain under a controller; the chain goes on from the jobs' callbacks.
 */
public class VideoJobExecutor {
    public void submit(JobController controller, VideoJob job) {
        if (!controller.isStarted()) {
            controller.start();
        }
        job.run(controller);
    }
}
