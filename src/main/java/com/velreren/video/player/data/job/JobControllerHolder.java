package com.velreren.video.player.data.job;

import com.velreren.video.player.utils.job.JobController;

/**
 * Base of the api callbacks in the jobs: keeps the controller the job runs under.
 */
public class JobControllerHolder {
    private final JobController mController;

    public JobControllerHolder(JobController controller) {
        mController = controller;
    }

    public JobController getController() {
        return mController;
    }
}
