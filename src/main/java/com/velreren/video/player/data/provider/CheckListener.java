package com.velreren.video.player.data.provider;

import com.velreren.video.player.data.job.AuthJob;
import com.velreren.video.player.data.job.JobListener;

/**
 * A check along the way: only a failure that ends the chain decides the task's result.
 */
class CheckListener implements JobListener {
    private final AuthTask mTask;

    CheckListener(AuthTask task) {
        mTask = task;
    }

    @Override
    public void onJobDone(AuthJob job) {
        if (!job.isSuccess() && job.isStopOnError()) {
            mTask.authResult = job.getResult();
            mTask.safeNotify();
        }
    }
}
